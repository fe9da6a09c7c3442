/*
 * Appends log lines to a file from a Looper thread: log wraps each string in a Message and posts
 * it to a WriteHandler, which opens the file in append mode on its own thread, writes the line and
 * closes it. The handler takes messages one at a time in posting order, so lines keep the order of
 * the log calls and callers do not wait on disk.
 */
package com.renbezo.customize.easysmartscreen.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class MyDiskLogStrategy {
    private final Handler handler;

    /**
     * A null handler throws NullPointerException here instead of at the first log call.
     */
    public MyDiskLogStrategy(Handler handler) {
        this.handler = checkNotNull(handler);
    }

    /**
     * A null message throws on the caller's thread; handleMessage reads only obj and never checks
     * the what code 1.
     */
    public void log(String message) {
        checkNotNull(message);
        //Message obtained from handler
        Message msg = handler.obtainMessage(1, message);
        handler.sendMessage(msg);
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        } else {
            return reference;
        }
    }

    static class WriteHandler extends Handler {
        private final String folder;
        private final String fileName;
        private final int maxFileSize;

        /**
         * fileName is not checked here, but getLogFile rejects null on the first write.
         */
        WriteHandler(Looper looper, String folder, String fileName, int maxFileSize) {
            super(MyDiskLogStrategy.checkNotNull(looper));
            this.folder = MyDiskLogStrategy.checkNotNull(folder);
            this.maxFileSize = maxFileSize;
            this.fileName = fileName;
        }

        @SuppressWarnings({"checkstyle:emptyblock", "PMD.EmptyCatchBlock"})
        @Override
        public void handleMessage(Message msg) {

            String content = (String) msg.obj;

            FileWriter fileWriter = null;
            File logFile = getLogFile(folder, fileName);

            try {
                // Append mode keeps earlier entries, and a fresh writer per message leaves the
                // file closed between writes.
                fileWriter = new FileWriter(logFile, true);

                writeLog(fileWriter, content + "\n");

                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                if (fileWriter != null) {
                    try {
                        fileWriter.flush();
                        fileWriter.close();
                    } catch (IOException e1) { /* fail silently */ }
                }
            }
        }

        /**
         * This is always called on a single background thread.
         * It ONLY writes to the fileWriter; handleMessage closes the stream and catches IOException.
         *
         * @param fileWriter an instance of FileWriter already initialised to the correct file
         */
        private void writeLog(OutputStreamWriter fileWriter, String content) throws IOException {
            checkNotNull(fileWriter);
            checkNotNull(content);

            fileWriter.append(content);
        }


        /**
         * Runs before every write: once the file is larger than maxFileSize it is deleted and
         * recreated empty, discarding old entries whole. Because the check comes first, the file
         * can pass the limit by one entry, so with L's 2 MB a file at 2 MB plus a few bytes is
         * cleared on the next write.
         */
        private File getLogFile(String folderName, String fileName) {
            checkNotNull(folderName);
            checkNotNull(fileName);

            File folder = new File(folderName);
            if (!folder.exists()) {
                folder.mkdirs();
            }

            File logFile = new File(folder, fileName);//拼接文件的路径

            if (logFile.exists()) {
                if (logFile.length() > maxFileSize) {
                    try {
                        logFile.delete();//删除文件
                        logFile.createNewFile();//创建文件
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            return logFile;
        }

    }
}
