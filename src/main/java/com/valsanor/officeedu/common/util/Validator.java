package com.valsanor.officeedu.common.util;

/**
 * Checks of the login and register input: the account is a mobile number or an e-mail address,
 * the password is longer than 6 characters.
 */
public class Validator {

    public static boolean isAccount(String account) {
        return account != null && (account.matches("1\\d{10}") || account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"));
    }

    public static boolean isPassword(String password) {
        return password != null && password.length() > 6;
    }
}
