package com.bellavan.baseutillib.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bellavan.baseutillib.R;

import java.io.File;

/**
 * 应用更新下载框：说明文字、下载进度条、状态文字，失败时可重新下载，成功后可安装。
 * The dialog goes through three states: downloading (no buttons), failed (retry button, and for an
 * optional update also a later button) and done (install button).
 */
public class DownloadDialog {
    private Context context;
    private Dialog dialog;
    private TextView tvMsg, tvProgress, tvStatus;
    private TextView btnLater, btnAgain, btnInstall;
    private View lineTop, lineBtn;
    private ProgressBar pbDownload;

    public DownloadDialog(Context context) {
        this.context = context;
    }

    /**
     * Must be called before any setter; every view field and the dialog are assigned here.
     */
    public DownloadDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.basetools_dialog_download, null);
        tvMsg = view.findViewById(R.id.tv_download_msg);
        pbDownload = view.findViewById(R.id.pb_download);
        tvProgress = view.findViewById(R.id.tv_download_progress);
        tvStatus = view.findViewById(R.id.tv_download_status);
        btnLater = view.findViewById(R.id.btn_download_later);
        btnAgain = view.findViewById(R.id.btn_download_again);
        btnInstall = view.findViewById(R.id.btn_download_install);
        lineTop = view.findViewById(R.id.v_download_line);
        lineBtn = view.findViewById(R.id.v_download_btn_line);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * 说明文字（如“xx app下载”）
     */
    public DownloadDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    /**
     * 重新下载按钮。An empty text keeps the default label "重新下载". A tap returns the dialog to
     * the downloading state (progress 0, no buttons, back key blocked) and then runs the listener,
     * which is expected to start the download again.
     */
    public DownloadDialog setAgainUpdateBtn(String text, final View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            btnAgain.setText(text);
        }
        btnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pbDownload.setMax(100);
                pbDownload.setProgress(0);
                tvProgress.setText("0%");
                tvStatus.setText("正在下载…");
                btnLater.setVisibility(View.GONE);
                btnAgain.setVisibility(View.GONE);
                refreshLines();
                setOnBackKeyClose(false);
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * 是否显示重新下载按钮
     */
    public void setAgainUpdateBtnShow(boolean isShow) {
        btnAgain.setVisibility(isShow ? View.VISIBLE : View.GONE);
        refreshLines();
    }

    /**
     * 状态文字
     *
     * @param isShowAgainBtn 是否同时显示重新下载按钮
     */
    public void setBottomStatusText(String text, boolean isShowAgainBtn) {
        tvStatus.setText(text);
        setAgainUpdateBtnShow(isShowAgainBtn);
    }

    /**
     * 更新进度。progress is the amount done and max the total, in any unit (bytes here); the
     * percentage shown is progress * 100 / max.
     */
    public void setUpDateProgress(int progress, int max) {
        pbDownload.setMax(max);
        pbDownload.setProgress(progress);
        int percent = max > 0 ? (int) (progress * 100L / max) : 0;
        tvProgress.setText(percent + "%");
    }

    /**
     * 下载成功：显示“立即安装”。A tap opens the system installer for apkPath, closes the dialog
     * and then calls downloadComplete.
     */
    public void setShowDownloadOk(final String apkPath, final DownloadAllComplete complete) {
        pbDownload.setProgress(pbDownload.getMax());
        tvProgress.setText("100%");
        btnLater.setVisibility(View.GONE);
        btnAgain.setVisibility(View.GONE);
        btnInstall.setVisibility(View.VISIBLE);
        refreshLines();
        btnInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installApk(apkPath);
                dialog.dismiss();
                if (complete != null) {
                    complete.downloadComplete();
                }
            }
        });
    }

    /**
     * 下载失败（非强制更新）：text 显示在状态行，显示重新下载与“以后再说”。The back key and the
     * later button both close the dialog and call downloadOnBackKey.
     */
    public void setShowDownloadError(String text, final DownloadOnBackKey onBackKey) {
        tvStatus.setText(text);
        btnAgain.setVisibility(View.VISIBLE);
        btnLater.setVisibility(View.VISIBLE);
        refreshLines();
        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onBackKey != null) {
                    onBackKey.downloadOnBackKey();
                }
            }
        });
        dismissOnBackKey(onBackKey == null ? null : new Runnable() {
            @Override
            public void run() {
                onBackKey.downloadOnBackKey();
            }
        });
    }

    /**
     * 下载失败（强制更新）：text 显示在状态行，只能重新下载。The back key closes the dialog and
     * finishes activity, so the app cannot be entered without the update.
     */
    public void setDownloadErrorForce(String text, final Activity activity) {
        tvStatus.setText(text);
        btnAgain.setVisibility(View.VISIBLE);
        btnLater.setVisibility(View.GONE);
        refreshLines();
        dismissOnBackKey(activity == null ? null : new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }

    /**
     * Closes the dialog on the back key's release and then runs the callback (may be null).
     */
    private void dismissOnBackKey(final Runnable callback) {
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.run();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 点击外部是否关闭
     */
    public void setDialogOnTouchClose(boolean isOnTouchClose) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isOnTouchClose);
        }
    }

    /**
     * isNoBack 为 true 时拦截所有按键。The dialog is made non-cancelable either way.
     */
    public void setOnBackKeyClose(final boolean isNoBack) {
        if (dialog != null) {
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                    return isNoBack;
                }
            });
            dialog.setCancelable(false);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * From Android 7 a file: Uri may not leave the app, so the apk goes through the app's
     * FileProvider, whose authority is "<package>.fileprovider".
     */
    private void installApk(String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * 按钮上方分隔线在有任一按钮时显示，按钮间分隔线在两个按钮并排时显示
     */
    private void refreshLines() {
        boolean later = btnLater.getVisibility() == View.VISIBLE;
        boolean again = btnAgain.getVisibility() == View.VISIBLE;
        boolean install = btnInstall.getVisibility() == View.VISIBLE;
        lineTop.setVisibility(later || again || install ? View.VISIBLE : View.GONE);
        lineBtn.setVisibility(later && again ? View.VISIBLE : View.GONE);
    }

    public interface DownloadAllComplete {
        void downloadComplete();
    }

    public interface DownloadOnBackKey {
        void downloadOnBackKey();
    }
}
