package com.example.inossem.publicExperts.bean;

import java.io.Serializable;

/**
 * 接口返回的公共部分：{"code":"...","msg":"...", ...}。
 * code 是字符串，与 Constant 中的各个 code 用 equals 比较；数据放在子类的 data（新接口）或 result（旧接口）里。
 */
public class BaseBean implements Serializable {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
