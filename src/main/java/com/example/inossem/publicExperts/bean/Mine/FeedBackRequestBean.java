/*
 * Declares no members and carries nothing beyond being Serializable.
 */
package com.example.inossem.publicExperts.bean.Mine;

import java.io.Serializable;

public class FeedBackRequestBean implements Serializable {
}
