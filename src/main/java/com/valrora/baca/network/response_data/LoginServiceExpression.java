/*
 * Gson target of account/login: status, message and the issued token.
 */
package com.valrora.baca.network.response_data;

/**
 * The answer to a sign-in: the server's token for the account.
 */
public class LoginServiceExpression {
    public int Code;
    public String Message;
    public String Token;
}
