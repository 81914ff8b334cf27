/*
 * Holds the latest release the server reports: version text, change notes, package size and
 * address, and update time, all as strings.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 服务器上的最新版本（api_version 的返回），随 Intent 传给升级对话框。
 */
public class ServerInfoEntity extends BaseEntity {

    /**
     * A string, so comparing versions needs numeric parsing of each part; plain string order puts
     * 1.10.0 before 1.9.0.
     */
    private String version;// 版本号，如 1.2.3
    private String descp;// 更新内容
    /**
     * Kept as text, so no unit or number parsing happens here.
     */
    private String fileSize;
    private String fileUrl;// 安装包地址
    private String updateTime;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescp() {
        return descp;
    }

    public void setDescp(String descp) {
        this.descp = descp;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
