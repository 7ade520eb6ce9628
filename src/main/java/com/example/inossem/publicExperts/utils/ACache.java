/*
 * Stores strings and serializable objects as one file per key in a directory under the app's
 * private files area. put turns a value into bytes and write stores them; the getters take bytes
 * from read and decode them. A null value deletes the key's file. One static lock serializes every
 * read and write, across all ACache instances, because get() builds a new instance on each call.
 */
package com.example.inossem.publicExperts.utils;

import com.example.inossem.publicExperts.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 简单的键值缓存：每个键一个文件，保存在应用私有目录 files/ACache 下
 * （不放在 cache 目录，清除缓存时不会清掉登录信息）
 */
public class ACache {
    private static final String DIR_NAME = "ACache";
    /**
     * Static, so the separate instances returned by get() still share one lock for the one
     * directory they all use.
     */
    private static final Object LOCK = new Object();

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * 使用应用的 Context
     */
    public static ACache get() {
        return new ACache(new File(MyApplication.getInstance().getFilesDir(), DIR_NAME));
    }

    public void put(String key, String value) {
        write(key, value == null ? null : value.getBytes(StandardCharsets.UTF_8));
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            write(key, null);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // If any object in the value's graph is not serializable, writeObject throws, the
        // exception is caught, and the key's earlier file stays as it was.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        write(key, bytes.toByteArray());
    }

    /**
     * 没有保存过时返回 null
     */
    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    /**
     * 没有保存过或无法读出时返回 null
     */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        // Bytes stored by put(String), or an object whose class has since changed, fail here with
        // an IOException or ClassNotFoundException, and both give null.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key, so a null key throws
        // NullPointerException here.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    /**
     * data 为 null 时删除该键
     */
    private void write(String key, byte[] data) {
        synchronized (LOCK) {
            File file = file(key);
            if (data == null) {
                file.delete();
                return;
            }
            // Created on first write only; read needs no directory, because a missing file already
            // returns null.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private byte[] read(String key) {
        synchronized (LOCK) {
            File file = file(key);
            if (!file.exists()) {
                return null;
            }
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                return out.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
