/*
 * Writes a crash report to external storage, with one file per distinct stack so repeats of the
 * same crash are counted instead of piling up. The trace and its chain of causes are rendered to
 * text and hashed after parenthesised parts such as source positions are dropped. The hash becomes
 * the file name in the kit's log storage. An existing file's count is read and incremented, then
 * the file is replaced by a fresh CrashSnapshot carrying the new count, date and fatal flag.
 */
package com.ixralin.life.wangyi.util.crash;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nim.uikit.common.util.string.MD5;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

class CrashSaver {

    public static final void save(Context context, Throwable t, boolean isFatal) {
        // Without external storage the crash is not recorded at all.
        if (StorageUtil.isExternalStorageExist()) {
            String stackTrace = "";
            Writer wr = null;
            PrintWriter printWriter = null;
            try {
                wr = new StringWriter();
                printWriter = new PrintWriter(wr);
                t.printStackTrace(printWriter);

                Throwable cause = t.getCause();
                while (cause != null) {
                    cause.printStackTrace(printWriter);
                    cause = cause.getCause();
                }

                stackTrace = wr.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (wr != null) {
                    try {
                        wr.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (printWriter != null) {
                    printWriter.close();
                }
            }

            // 以堆栈信息为文件名保存错误信息，然后统计出错堆栈的数量
            String key = MD5.getStringMD5(stackTrace.replaceAll("\\([^\\(]*\\)", ""));

            // The regex above strips every parenthesised group, e.g. "at a.B.run(B.java:10)" and
            // "at a.B.run(B.java:12)" both reduce to "at a.B.run". The same crash at shifted lines
            // therefore shares one file.
            if (TextUtils.isEmpty(key)) {
                return;
            }

            // The timestamp is local time to the second and goes into the snapshot, not into the
            // file name.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date();
            String date = formatter.format(curDate);

            BufferedWriter bw = null;

            try {
                // The file is the hash plus ".crashlog" under the log storage type, and its parent
                // directory is created if missing.
                File file = new File(StorageUtil.getWritePath(key + ".crashlog",
                        StorageType.TYPE_LOG));
                File dir = file.getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // A first-time crash counts as 1. If an existing file's first line starts with
                // "count" and has a ':', the number after the colon plus one is used, e.g. "count:
                // 3" gives 4.
                int count = 1;
                if (file.exists()) {
                    LineNumberReader reader = null;
                    String line;
                    try {
                        reader = new LineNumberReader(new FileReader(file));
                        line = reader.readLine();
                        if (line.startsWith("count")) {
                            int index = line.indexOf(":");
                            if (index != -1) {
                                String countStr = line.substring(index + 1);
                                if (countStr != null) {
                                    count = Integer.parseInt(countStr.trim()) + 1;
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A count that does not parse as an integer lands here and leaves count at
                        // 1.
                        e.printStackTrace();
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // The old file is deleted and recreated, so only the latest snapshot survives;
                    // the count is all that carries over.
                    file.delete();
                }
                file.createNewFile();

                // The file was just recreated empty, so appending writes exactly one report.
                bw = new BufferedWriter(new FileWriter(file, true));

                String snapshot = CrashSnapshot.snapshot(context, isFatal, date, stackTrace,
                        count);
                bw.append(snapshot);
                bw.flush();
            } catch (Exception e) {
                // Any I/O failure is only printed; the report is lost but no exception leaves
                // save.
                e.printStackTrace();
            } finally {
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
