/*
 * Reads, overwrites, appends to and searches small text files kept in hidden folders at the root
 * of external storage, and does nothing when that storage isn't mounted. One folder holds per-name
 * files that are written whole and read back whole. The other holds a single identifier file plus
 * per-name line lists that are appended to, searched line by line and checked for content. Every
 * method rebuilds its path from the storage root, a folder constant and a file-name constant, with
 * the caller's name appended where one is taken, so a reader finds only what the matching writer
 * produced. Caught errors come back as an empty string or false.
 */
package com.talretia.game.mpsdk.utils;

import android.os.Environment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件操作 ：读取 、写入 、 检查是否存在
 * 
 */
public class FileUtil {

    private final static String TAG = "FileUtil";
    /**
     * Folder for the whole-file pair readFileSdcard and writeFileSdcard; the leading dot keeps it
     * out of ordinary directory listings.
     */
    private final static String DIRECTORY_NAME_DEFAULT = ".mpsdk";
    /**
     * The caller's name is joined directly onto this prefix with no separator.
     */
    private final static String FILE_NAME_DEFAULT = "mp_game_act_uid_";

    /**
     * Prefix for the line-list files that writeFileSdcardOnLine appends to and that findTxtByKey
     * and checkFileCache read.
     */
    private final static String FILE_NAME = "xx_f_list_";
    /**
     * No caller name is added to this one, so the storage holds a single identifier file.
     */
    private final static String FILE_NAME_CUID = "mp_game_cuid_";
    /**
     * Folder holding both the identifier file and the line-list files.
     */
    private final static String DIRECTORY_NAME = ".xxxabc";

    /**
     * 读取文件
     */
    public static String readFileSdcard(String file_name) {
        // Stays empty when storage isn't mounted, the file is missing or reading fails, so callers
        // can't tell these cases apart from an empty file.
        String result_file = "";
        // 判断SD Card是否插入
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File fpath = Environment.getExternalStorageDirectory();
            // Resolves to storage root / DIRECTORY_NAME_DEFAULT / FILE_NAME_DEFAULT plus
            // file_name, the same path writeFileSdcard writes.
            File fileName = new File(fpath + File.separator + DIRECTORY_NAME_DEFAULT, FILE_NAME_DEFAULT + file_name);
            if (!fileName.exists()) {
                System.err.println("file is not exists");
                return result_file;
            }

            FileInputStream in = null;
            try {
                in = new FileInputStream(fileName);
                // The buffer is sized from available() and filled by one read call, so the result
                // holds whatever that single read returned.
                int length = in.available();
                // создаем массив
                byte[] buffer = new byte[length];
                in.read(buffer);

                // Decodes with the platform default charset, matching the getBytes() call used by
                // writeFileSdcard.
                result_file = new String(buffer);
            } catch (Exception e) {
                // A read error discards any partial data and returns the empty string; the finally
                // block still closes the stream.
                return result_file;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return result_file;
    }

    /**
     * 存储到文件 覆盖写入
     */
    public static boolean writeFileSdcard(String file_name, String message) {
        try {
            File fileName = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File fpath = Environment.getExternalStorageDirectory();
                File fileDir = new File(fpath + File.separator + DIRECTORY_NAME_DEFAULT);
                // Same path that readFileSdcard opens, so a value written under a name is read
                // back under that name.
                fileName = new File(fpath + File.separator + DIRECTORY_NAME_DEFAULT + File.separator + FILE_NAME_DEFAULT + file_name);
                // Only this one folder level is created. If it can't be made, opening the stream
                // below throws FileNotFoundException and the method returns false.
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }
            } else {
                return false;
            }

            FileOutputStream out = null;
            try {
                // Opened without append, so each call replaces the whole file with message.
                out = new FileOutputStream(fileName);
                byte[] bytes = message.getBytes();
                out.write(bytes);
                // Returning here still runs the finally block, so the stream is closed before the
                // caller sees true.
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }
        // Reached after any caught error. For example, a null message throws at getBytes(), is not
        // matched by the inner catches, and is swallowed by the outer catch.
        return false;
    }

    /**
     * 读取cuuid
     */
    public static String readCUUIDFromSDCard() {
        String result_file = "";
        // 判断SD Card是否插入
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File fpath = Environment.getExternalStorageDirectory();
            // Fixed path storage root / DIRECTORY_NAME / FILE_NAME_CUID: the file that
            // writeCUUIDToSDCard creates.
            File fileName = new File(fpath + File.separator + DIRECTORY_NAME, FILE_NAME_CUID);
            if (!fileName.exists()) {
                System.err.println("UUID file is not exists................");
                return result_file;
            }
            FileInputStream in = null;
            try {
                in = new FileInputStream(fileName);
                int length = in.available();
                // 创建byte数组
                byte[] buffer = new byte[length];
                in.read(buffer);

                // The whole file is read the same way as in readFileSdcard, so the result is the
                // stored identifier text or an empty string.
                result_file = new String(buffer);

            } catch (Exception e) {
                return result_file;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        return result_file;
    }

    /**
     * Writes the identifier only once: if the file already exists the call returns true without
     * touching it, so the first stored value wins and later values are dropped.
     */
    public static boolean writeCUUIDToSDCard(String cuuid) {
        // 判断SD Card是否插入
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File fpath = Environment.getExternalStorageDirectory();
            File fileDir = new File(fpath + File.separator + DIRECTORY_NAME);
            File fileName = new File(fpath + File.separator + DIRECTORY_NAME + File.separator + FILE_NAME_CUID);
            // The file can exist only when its folder does, so the existence check runs just in
            // that branch; a missing folder is created and the file is then written.
            if (fileDir.exists()) {
                if (fileName.exists()) {
                    return true;
                }
            } else {
                fileDir.mkdir();
            }
            FileOutputStream out = null;
            try {
                // Reached only when the file is absent, so this open creates it.
                out = new FileOutputStream(fileName);
                byte[] bytes = cuuid.getBytes();
                out.write(bytes);
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Returned when storage isn't mounted or the write failed.
        return false;
    }

    /**
     * 存储到文件
     */
    public static boolean writeFileSdcardOnLine(String file_name, String message) {
        try {
            File fileName = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File fpath = Environment.getExternalStorageDirectory();
                File fileDir = new File(fpath + File.separator + DIRECTORY_NAME);
                // Path storage root / DIRECTORY_NAME / FILE_NAME plus file_name, the same file
                // that findTxtByKey and checkFileCache read.
                fileName = new File(fpath + File.separator + DIRECTORY_NAME + File.separator + FILE_NAME + file_name);
                if (!fileDir.exists()) {
                    fileDir.mkdir();
                }
            } else {
                return false;
            }

            FileOutputStream out = null;
            try {
                // Opened in append mode, so each call adds a record after the existing ones
                // instead of replacing them.
                out = new FileOutputStream(fileName, true);
                byte[] bytes = message.getBytes();
                out.write(bytes);
                // Ends each record with CR LF. DataInputStream.readLine in findTxtByKey treats
                // \r\n as a single line end, so a record written as "abc" is read back as "abc".
                out.write("\r\n".getBytes());
                return true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 检查文件是否符合条件
     */
    public static boolean findTxtByKey(String file_name, String key) {
        try {
            // 判断SD Card是否插入
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File fpath = Environment.getExternalStorageDirectory();
                // Same line-list file that writeFileSdcardOnLine appends to.
                File fileName = new File(fpath + File.separator + DIRECTORY_NAME, FILE_NAME + file_name);
                if (!fileName.exists()) {
                    System.err.println("file is not exists");
                    return false;
                }
                FileInputStream fin = null;
                DataInputStream in = null;
                try {
                    fin = new FileInputStream(fileName);
                    in = new DataInputStream(fin);
                    String tempStr = "";
                    // Each whole line is compared with key, and the first match returns true.
                    // Partial matches don't count: key "ab" doesn't match a line "abc". A null key
                    // throws on the first line, is caught below and ends as false.
                    while ((tempStr = in.readLine()) != null) {
                        if (key.equals(tempStr)) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                } finally {
                    // Runs on both the match return and the fall-through, so the streams are
                    // closed either way.
                    if (fin != null) {
                        fin.close();
                    }
                    if (in != null) {
                        in.close();
                    }
                }

                // Reached when no line equals key, including when the file is empty.
                return false;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 检查文件是否有效
     */
    public static boolean checkFileCache(String file_name) {
        try {
            // 判断SD Card是否插入
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File fpath = Environment.getExternalStorageDirectory();
                // Same line-list file used by writeFileSdcardOnLine and findTxtByKey.
                File fileName = new File(fpath + File.separator + DIRECTORY_NAME, FILE_NAME + file_name);
                if (!fileName.exists()) {
                    System.err.println("file is not exists");
                    return false;
                }
                // The file counts only when it holds at least one byte, so an existing empty file
                // gives false. Any writeFileSdcardOnLine call leaves at least the two line-end
                // bytes, so after one such write this returns true.
                if (fileName.length() > 0) {
                    return true;
                }

            }
        } catch (Exception e) {
        }
        return false;
    }
}
