/*
 * Plain holder of one configured host's type, address, port, credentials, token and remark.
 */
package app.bean;

/**
 * @Description: 配置的host信息
 */
public class AppConfig {
    public int type;
    public String host;
    public int port;
    public String user;
    public String password;
    public String token;
    public String remark;
}
