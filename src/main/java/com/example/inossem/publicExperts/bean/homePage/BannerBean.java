/*
 * Declares no members; all its fields and methods come from BaseBean.
 */
package com.example.inossem.publicExperts.bean.homePage;

import com.example.inossem.publicExperts.bean.BaseBean;

public class BannerBean extends BaseBean {
}
