// Stand-in for FlyVerify's VerifyResult (not served): the tokens of a successful one-tap sign-in (never made here).
package cn.fly.verify.datatype;

public class VerifyResult {
    private String opToken, token, operator;

    public String getOpToken() {
        return opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOperator() {
        return operator;
    }
}
