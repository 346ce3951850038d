package app.bean;

/**
 * @Description: 文件基础类
 */
public class FileEntry {
    /**
     * 文件相对路径
     */
    public String path;
    /**
     * 文件大小
     */
    public int size;
    /**
     * 文件最后一次修改时间
     */
    public int modifiedTime;
    /**
     * 相对路径文件的md5
     */
    public String md5;
}
