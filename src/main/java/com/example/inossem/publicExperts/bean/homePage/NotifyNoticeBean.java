/*
 * Declares no fields or methods; it only marks itself Serializable.
 */
package com.example.inossem.publicExperts.bean.homePage;

import java.io.Serializable;

public class NotifyNoticeBean implements Serializable {
}
