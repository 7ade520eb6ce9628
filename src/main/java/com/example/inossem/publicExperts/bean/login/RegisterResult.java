package com.example.inossem.publicExperts.bean.login;

/**
 * 注册并登录的返回：与登录返回相同（token、loginId、rosterAccountId、companyOrgId、loginAccount）
 */
public class RegisterResult extends LoginResult {
}
