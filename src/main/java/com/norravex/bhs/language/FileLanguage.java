/*
 * Saves a language text payload to a fixed-name UTF-8 file and reads it back from the app's
 * internal files directory. fileJsonPut and fileJsonGet share that directory and file name.
 * fileJsonGet hands the path to read, which joins the file's lines into one string. I/O failures
 * are printed and swallowed.
 */
package com.norravex.bhs.language;

import android.content.Context;

import com.norravex.bhs.util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileLanguage {


    /**
     * 文件名
     */
    private final static String icbDataFile = "icb_language_data.txt";


    /**
     * 保存Language
     */
    public static void fileJsonPut(Context context, String content) {
        String rootPath = context.getFilesDir().getAbsolutePath();
        Utils.log("当前路径：" + rootPath, 101);
        File file = new File(rootPath, icbDataFile);
        try {
            // Passing false to FileOutputStream truncates the file, so each save replaces the
            // previous content; the finally block closes the writer even when write throws.
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file, false), "utf-8");
            try {
                writer.write(content);
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存Language
     */
    public static void fileJsonPutToTest(Context context, String content) {
        // This copy goes to the external files directory, which fileJsonGet never reads, so it
        // does not change what fileJsonGet returns.
        String rootPath = context.getExternalFilesDir(null).getAbsolutePath();
        Utils.log("当前路径：" + rootPath, 101);
        File file = new File(rootPath, icbDataFile);
        try {
            OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file, false), "utf-8");
            try {
                writer.write(content);
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取存储的Language
     */
    public static String fileJsonGet(Context context) {
        String rootPath = context.getFilesDir().getAbsolutePath();
        File file = new File(rootPath, icbDataFile);
        if (file.exists()) {
            Utils.log("当前路径存在：" + file.getAbsolutePath(), 101);
            try {
                return read(file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Utils.log("当前路径不存在：", 101);
        }
        // An empty string is returned both when the file is absent and when reading fails, so
        // callers cannot tell these cases from an empty saved payload.
        return "";
    }


    /**
     * Throws FileNotFoundException when the path does not exist rather than returning empty.
     */
    public static String read(String filePath) throws IOException {
        BufferedReader br = null;
        InputStreamReader streamReader = null;
        StringBuffer sb = new StringBuffer();
        File f = new File(filePath);
        try {
            if (f.exists()) {
                streamReader = new InputStreamReader(new FileInputStream(f), "utf-8");
                br = new BufferedReader(streamReader);
                String line = null;
                while ((line = br.readLine()) != null) {
                    // readLine strips line terminators and nothing is re-added, so a file holding
                    // "a\nb" reads back as "ab".
                    sb.append(line + "");
                }
            } else
                throw new FileNotFoundException("未找到文件：" + filePath);
        } finally {
            if (br != null)
                br.close();
            if (streamReader != null)
                streamReader.close();
        }
        return sb.toString();
    }
}
