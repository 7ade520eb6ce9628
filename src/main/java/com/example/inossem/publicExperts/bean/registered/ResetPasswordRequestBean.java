/*
 * Request body type for the password reset call; it declares no fields.
 */
package com.example.inossem.publicExperts.bean.registered;

import java.io.Serializable;

public class ResetPasswordRequestBean implements Serializable {
}
