/*
 * Uploads one file as a multipart/form-data POST on an AsyncTask worker thread and hands the
 * server's response text to the registered ResultListeners on completion. execute takes three
 * strings: file path, upload URL and User-Agent. The body is an opening boundary header, the raw
 * file bytes, then a closing boundary, with Content-Length set from their summed sizes.
 */
package com.drarivia.watch.util;

import android.os.AsyncTask;
import android.util.Log;

import com.zenbeza.network.strategy.callback.ResultListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public final class UploadTask extends AsyncTask {

    /**
     * Listeners receive the result once and are then cleared, so the task is single-use for its
     * listeners.
     */
    private ArrayList<ResultListener> listeners = new ArrayList<ResultListener>();

    public final void addListener(ResultListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(ResultListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // params must be a String array in the order path, URL, User-Agent.
        return upload((String[]) params);
    }

    @Override
    protected final void onCancelled() {
        // Drops the listeners on cancel, so a cancelled upload notifies nobody.
        listeners.clear();
        super.onCancelled();
    }

    @Override
    protected final void onPostExecute(Object data) {
        String result = (String) data;
        for (ResultListener listener : listeners) {
            listener.onMessage(result);
        }
        // Cleared after delivery, so each listener hears the result once.
        listeners.clear();
        super.onPostExecute(result);
    }

    // params: 文件路径, 上传地址, User-Agent
    private static String upload(String... params) {
        String result = "";
        try {
            Thread.sleep(500);

            String fileName = params[0];
            String urlStr = params[1];
            String agent = params[2];

            URL url = new URL(urlStr);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);

            /**
             * 第一部分
             */
            byte[] byteArray = readFileBytes(fileName);
            System.out.println("字节数组的大小:" + byteArray.length);
            // Opening part: "--" plus the boundary, then a form field named "s" with the fixed
            // file name "test.doc" and binary content type, ending in a blank line.
            StringBuffer sb1 = new StringBuffer();
            sb1.append("--");
            sb1.append("---------------------------7d4a6d158c9");
            sb1.append("\r\n");
            sb1.append("Content-Disposition: form-data; name=\"s\"; filename=\"test.doc\"\r\n");
            sb1.append("Content-Type: application/octet-stream\r\n\r\n");
            byte[] Array1 = sb1.toString().getBytes();

            /**
             * 第三部分
             */
            StringBuilder sb3 = new StringBuilder();
            // Closing delimiter: CRLF, "--", the boundary, and a trailing "--".
            sb3.append("\r\n");
            sb3.append("--");
            sb3.append("---------------------------7d4a6d158c9");
            sb3.append("--\r\n");
            byte[] Array3 = sb3.toString().getBytes();
            con.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "---------------------------7d4a6d158c9");
            // The sum of the three parts; for example, a 1000-byte file with a 150-byte header and
            // a 45-byte tail gives 1195.
            con.setRequestProperty("Content-Length", String.valueOf(Array1.length + byteArray.length + Array3.length));
            con.setRequestProperty("User-Agent", agent);
            OutputStream os = con.getOutputStream();
            os.write(Array1);
            os.write(byteArray);
            os.write(Array3);
            os.flush();

            BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
            String line = "";
            // Response lines are joined without line breaks.
            while ((line = reader.readLine()) != null) {
                result += line;
            }
            Log.d("lzf", "result:" + result);
            reader.close();
            os.close();
        } catch (Exception e) {
            // Any failure, including null file bytes, ends here. The result keeps whatever was
            // read before the failure, or "" if nothing was.
            e.printStackTrace();
            Log.d("result", "Exception:" + e.getMessage());
        }

        return result;
    }

    /**
     * 读取文件为字节数组
     * 
     * @param path 文件的绝对路径
     */
    private static byte[] readFileBytes(String path) {
        byte[] data = null;
        try {
            File file = new File(path);
            FileInputStream fis = new FileInputStream(file);
            // Reads in 1000-byte chunks and returns null if the file is missing or a read fails.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(1000);// 设置缓存：存储读取字节的缓存池
            byte[] b = new byte[1000];
            int n;
            while ((n = fis.read(b)) != -1) {
                // 往缓存池写入字节数据b，从0开始写入n个字节到内存中
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            data = bos.toByteArray();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected final void onProgressUpdate(Object... http_post_downloadProgress) {
        // Expects Integer values from publishProgress and passes only the first one to each
        // listener's onStatus.
        Integer[] progress = (Integer[]) http_post_downloadProgress;

        int percent = progress[0];

        for (ResultListener listener : listeners) {
            listener.onStatus(percent);
        }
        super.onProgressUpdate(progress);
    }

}
