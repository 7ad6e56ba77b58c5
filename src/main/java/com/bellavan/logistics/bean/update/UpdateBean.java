/*
 * Holds update info whose String fields all default to empty strings rather than null.
 */
package com.bellavan.logistics.bean.update;

public class UpdateBean {
    public int id;
    public String remark = "";
    public String flag = "";
    public String url = "";
    public String version = "";

    @Override
    public String toString() {
        // Builds a one-line debug string with the string fields in single quotes; since they
        // default to empty, an unset field prints as '' rather than null.
        return "UpdateBean{" +
                "id=" + id +
                ", remark='" + remark + '\'' +
                ", flag='" + flag + '\'' +
                ", url='" + url + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
