package com.example.inossem.publicExperts.utils;

import androidx.core.content.FileProvider;

/**
 * FileProvider 生成 content:// 的 Uri
 * FileProvider 是 ContentProvider 的子类
 * <p>
 * 没有重写任何方法，原样使用
 */
public class PicFileProvider extends FileProvider {
}
