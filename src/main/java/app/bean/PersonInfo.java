package app.bean;

/**
 * @Description: 人员信息 (one entry of the GetEveryBody reply)
 */
public class PersonInfo {
    public int personId;
    public String name;
    public String nickname;
    public String phone;
    public int gender;
    public int age;
    public int status;
    public String avatarUrl;
    public String pushOn;
    public int role;
}
