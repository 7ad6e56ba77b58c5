package com.bellavan.baseutillib.widget.download.request;

import com.liulishuo.filedownloader.BaseDownloadTask;

/**
 * 下载回调，方法与 FileDownloader 的 FileDownloadListener 相同。
 * Easy 的下载不经过 FileDownloader 的任务，所以回调中的 task 总是 null。
 * 除 blockComplete 外都在主线程回调。
 */
public interface EasyDownloadListener {

    /**
     * 已开始请求，还没有拿到数据
     *
     * @param soFarBytes 0
     * @param totalBytes 还不知道，为 -1
     */
    void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /**
     * 下载进度
     *
     * @param totalBytes 服务器没有给出大小时为 -1
     */
    void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /**
     * 文件已写完，在下载线程回调，之后才回调 completed
     */
    void blockComplete(BaseDownloadTask task);

    /**
     * 下载完成，文件已在目标路径
     */
    void completed(BaseDownloadTask task);

    /**
     * 暂停（Easy 没有暂停，不会回调）
     */
    void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /**
     * 下载失败，目标路径不会留下不完整的文件
     */
    void error(BaseDownloadTask task, Throwable e);

    /**
     * 同一路径已经在下载中，这次请求没有执行
     */
    void warn(BaseDownloadTask task);
}
