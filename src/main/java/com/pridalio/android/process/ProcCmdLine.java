package com.pridalio.android.process;

import java.io.IOException;

/**
 * /proc/[pid]/cmdline 파일 정보를 보여주는 클래스
 */
public class ProcCmdLine extends ProcFile
{

    /**
     * cmdline 파일의 경로를 사용해서 생성
     *
     * @param path /proc/[pid}/cmdline 경로
     * @throws IOException IO 관련 예외
     */
    public ProcCmdLine(String path) throws IOException
    {
        // The file is read once here; later calls return that snapshot.
        super(path);
    }

    /**
     * 프로세스 Id를 사용해서 생성
     *
     * @param pid 프로세스 Id
     * @return cmdline
     * @throws IOException IO 관련 예외
     */
    public static ProcCmdLine forPid(int pid) throws IOException
    {
        return new ProcCmdLine("/proc/" + pid + "/cmdline");
    }

    /**
     * cmdline을 보여줌
     *
     * @return trim이 적용된 cmdline(null 일 수 있음)
     */
    public String getCommandLine()
    {
        // trim removes leading and trailing characters up to U+0020, NUL included, so end NULs go
        // but NULs between arguments stay.
        String content = getContent();
        if (null != content)
        {
            content = content.trim();
        }

        return content;
    }

}
