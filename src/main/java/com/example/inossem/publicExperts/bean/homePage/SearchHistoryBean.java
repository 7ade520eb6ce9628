/*
 * Has no fields or methods; an instance holds no state of its own.
 */
package com.example.inossem.publicExperts.bean.homePage;

import java.io.Serializable;

public class SearchHistoryBean implements Serializable {
}
