package com.pridalio.android.process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * /proc 하위에 있는 file 정보를 읽는 클래스를 위한 베이스 클래스
 */
public class ProcFile extends File
{

    /**
     * Read once in the constructor, so it never reflects later changes to the file.
     */
    public final String mContent;

    /**
     * 상대경로 or 절대경로를 사용해서 생성
     *
     * @param path 파일의 경로
     * @throws IOException IO 관련 예외
     */
    public ProcFile(String path) throws IOException
    {
        super(path);
        // If the file cannot be read, construction throws, so an instance always has content,
        // possibly "".
        mContent = readFile(path);
    }

    /**
     * 읽은 내용을 보여줌
     *
     * @return 읽은 내용
     */
    public String getContent()
    {
        return mContent;
    }

    public final String readFile(String path) throws IOException
    {
        StringBuilder content = new StringBuilder();
        BufferedReader reader = null;

        try
        {
            reader = new BufferedReader(new FileReader(path));

            // The separator goes only between lines, so there is no trailing newline: "a\nb\n"
            // gives "a\nb", an empty file gives "", and "\r\n" becomes "\n".
            String newLine = "";
            String line = reader.readLine();
            while (line != null)
            {
                content.append(newLine);
                content.append(line);

                line = reader.readLine();
                newLine = "\n";
            }

            return content.toString();
        }
        finally
        {
            if (reader != null)
            {
                try
                {
                    reader.close();
                }
                catch (IOException ignored)
                {
                    // Nothing to do.
                }
            }
        }
    }

}
