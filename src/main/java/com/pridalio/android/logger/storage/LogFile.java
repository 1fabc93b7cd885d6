/*
 * Stores LogData objects in a file with Java object serialization and keeps an in-memory list of
 * them. readLogs reads objects until the end of the file; writeLogs either appends through
 * AppendableObjectOutputStream or overwrites with a plain ObjectOutputStream. getCachedLogs reads
 * the file once and then serves the cached list, while saveLogs writes first and then brings that
 * list in line with the file. If nothing has been read yet, an append leaves the cache unset, so
 * the next getCachedLogs reads the whole file, new entries included.
 */
package com.pridalio.android.logger.storage;

import com.pridalio.android.logger.LogData;

import app.sdk.core.io.AppendableObjectOutputStream;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 로그를 저장하기 위한 파일
 */
public class LogFile extends File
{

    public static final long serialVersionUID = -7494523098902618793L;

    /**
     * Filled on the first read or on a save that overwrites the file, so later outside changes to
     * the file are not seen.
     */
    public List<LogData> mCachedLogs;

    public LogFile(String path)
    {
        super(path);
    }

    public LogFile(File file)
    {
        super(file.getAbsolutePath());
    }

    /**
     * 저장된 로그를 읽음
     *
     * @return 로그 데이터 목록
     * @throws IOException 입출력 예외
     * @throws ClassNotFoundException 클래스 미발견 예외
     */
    public List<LogData> getCachedLogs() throws IOException, ClassNotFoundException
    {
        // The same list object is returned each time, so a caller that changes it changes the
        // cache as well.
        if (mCachedLogs != null)
        {
            return mCachedLogs;
        }

        mCachedLogs = readLogs();
        return mCachedLogs;
    }

    /**
     * 로그를 파일에 저장함
     *
     * @param logs 저장할 로그의 목록
     * @param append 이어쓰기를 원할 때에는 true, 아닐 경우에는 false
     * @throws IOException 입출력 예외
     */
    public void saveLogs(List<LogData> logs, boolean append) throws IOException
    {
        // Writing comes before any cache update, so if writeLogs throws, the cache is left as it
        // was.
        writeLogs(logs, append);

        // After an overwrite the file holds exactly these logs, so the cache restarts empty and is
        // then filled; for example, saving two logs with append false leaves a cache of those two
        // only.
        if (!append)
        {
            mCachedLogs = new ArrayList<>();
        }

        if (mCachedLogs != null)
        {
            mCachedLogs.addAll(logs);
        }
    }

    public final List<LogData> readLogs() throws IOException, ClassNotFoundException
    {
        List<LogData> logs = new ArrayList<>();

        FileInputStream fis = null;
        BufferedInputStream bis = null;
        ObjectInputStream ois = null;
        try
        {
            // A missing file throws FileNotFoundException here and no cache is set.
            fis = new FileInputStream(this);
            bis = new BufferedInputStream(fis);
            // The ObjectInputStream constructor reads the stream header, so an empty file throws
            // EOFException here, outside the inner catch, and it reaches the caller.
            ois = new ObjectInputStream(bis);

            // 파일 끝에 도달할 때까지 읽음
            try
            {
                // The loop ends only through EOFException once no objects remain; a corrupt record
                // or an unknown class propagates instead, and the logs read so far are dropped.
                while (true)
                {
                    LogData log = (LogData) ois.readObject();

                    logs.add(log);
                }
            }
            catch (EOFException ignored)
            {
                // Nothing to do.
            }
        }
        finally
        {
            // Streams are closed outermost first, and close failures are printed rather than
            // thrown so they do not replace an exception already in flight.
            if (ois != null)
            {
                try
                {
                    ois.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if (bis != null)
            {
                try
                {
                    bis.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }

        return logs;
    }

    public final void writeLogs(List<LogData> logs, boolean append) throws IOException
    {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        ObjectOutputStream oos = null;
        try
        {
            // The appending stream is used only when the file already exists with append true; a
            // missing file, or append false, is truncated and written fresh.
            if (exists() && append)
            {
                fos = new FileOutputStream(this, true);
                bos = new BufferedOutputStream(fos);
                oos = new AppendableObjectOutputStream(bos);
            }
            else
            {
                fos = new FileOutputStream(this, false);
                bos = new BufferedOutputStream(fos);
                oos = new ObjectOutputStream(bos);
            }

            // With an empty list and no append, the file ends up holding only the stream header,
            // which readLogs then reads as zero logs.
            for (LogData log : logs)
            {
                oos.writeObject(log);
            }

            oos.flush();
        }
        finally
        {
            // As in readLogs, close failures are printed and not rethrown.
            if (oos != null)
            {
                try
                {
                    oos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if (bos != null)
            {
                try
                {
                    bos.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if (fos != null)
            {
                try
                {
                    fos.close();
                }
                catch(IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

}
