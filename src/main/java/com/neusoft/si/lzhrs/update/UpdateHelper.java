/*
 * Checks the server for a newer build of the running app, asks the user in a dialog, then
 * downloads the package on a background thread while a progress dialog shows kilobytes received,
 * and opens the package installer once the download completes. The canceled flag is shared between
 * the progress dialog's cancel button on the main thread and the download loop. downSuccess
 * records the outcome. A failed download shows askDialog again, so update relies on checkUpdate
 * having built it. For a mandatory update, every cancel choice sends the exit broadcast and
 * finishes the Activity, so the context must be an Activity.
 */
package com.neusoft.si.lzhrs.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.neusoft.si.base.http.NCallback;
import com.neusoft.si.base.http.NRestAdapter;
import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.base.ui.dialog.BaseAlertDialog;
import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.helper.AppSystem;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import retrofit.client.Header;

public class UpdateHelper {
	/** 核心上下文 **/
	private Context context;
	/** 更新框 **/
	private AlertDialog askDialog;
	/** 进度框 **/
	private ProgressDialog updateDialog;
	/** 更新结果 **/
	private boolean downSuccess = false;
	/** 下载已取消 **/
	private volatile boolean canceled = false;
	/** 更新接口 **/
	private UpdateNetInterface updateNetInterface;

	/**
	 * The progress dialog is built once here and reconfigured by each update call, and the REST
	 * interface is bound to the base URL that HttpHelper provides.
	 */
	public UpdateHelper(Context ctx) {
		// 上下文属性初始化
		context = ctx;

		// 初始化更新提示框
		updateDialog = new ProgressDialog(context);

		// 初始化检测更新接口
		updateNetInterface = new NRestAdapter<UpdateNetInterface>(ctx,
				HttpHelper.loadBaseHttpUrl(ctx), UpdateNetInterface.class)
				.create();
	}

	/**
	 * 检查版本
	 */
	public void checkUpdate() {
		try {
			// 初始化PACKAGE_NAME
			final String PACKAGE_NAME = context.getPackageName();

			// 初始化VERSION_CODE
			final int VERSION_CODE = context.getPackageManager()
					.getPackageInfo(PACKAGE_NAME, 0).versionCode;

			// 调用检测更新接口进行请求
			updateNetInterface.checkUpdate(PACKAGE_NAME, VERSION_CODE,
					new NCallback<AppInfoEntity>(context, AppInfoEntity.class) {

						@Override
						public void onSuccess(int statusCode,
								List<Header> headers, final AppInfoEntity oRet) {
							// Only a strictly higher server versionCode opens the dialog:
							// installed 12 with server 12 gives the "latest version" toast, while
							// server 13 asks the user.
							if (oRet.getVersionCode() > VERSION_CODE) {
								// 判断是否强制更新
								String nButtonTextRight = "取消更新";
								if (oRet.isNecessary())
									nButtonTextRight = "退出应用";

								// 构造更新框
								askDialog = BaseAlertDialog.genSelfDefAlertDialog(
										context, 
										R.layout.dialog_update,
										R.id.textViewUpdateDialogTitle,
										R.id.textViewUpdateDialogContent,
										R.id.buttonUpdateDialogLeft,
										R.id.buttonUpdateDialogRight,
										"应用更新",
										oRet.getComment(),
										nButtonTextRight,
										new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												// 如果是强制更新则退出应用，否则隐藏更新框
												if (oRet.isNecessary()) {
													askDialog.dismiss();
													Intent intent = new Intent();
													// The same exit broadcast is used on each exit path,
													// and the cast that follows needs the context to be
													// an Activity.
													intent.setAction("SIMOBILE_EXIT_ACTION");
													context.sendBroadcast(intent);
													((Activity)context).finish();
												} else
													askDialog.dismiss();
											}
										},
										"现在更新",
										new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												// The ask dialog is hidden before the download
												// starts, so only the progress dialog is on screen.
												askDialog.dismiss();
												update(oRet);
											}
										}, 
										!oRet.isNecessary());
								// 显示更新框
								askDialog.show();
							} else {
								Toast.makeText(context, "已经是最新版本",
										Toast.LENGTH_SHORT).show();
							}
							
						}

						@Override
						public void onFailure(int statusCode,
								List<Header> headers, int errCode, String error,
								Throwable errThrow) {
							Toast.makeText(context, "检查更新失败，请检查您的网络连接",
									Toast.LENGTH_SHORT).show();
						}

					});
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(context, "检查更新失败，请检查您的网络连接",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 更新应用
	 */
	@SuppressLint("UseValueOf")
	public void update(final AppInfoEntity oRet) {
		// Resetting the flag keeps a cancel from an earlier download from stopping this one at
		// once.
		canceled = false;
		// 初始化更新提示框属性
		updateDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		updateDialog.setTitle("下载更新包(KB)");
		// With back-key cancelling turned off, the button below is the only way out, and it sets
		// canceled.
		updateDialog.setCancelable(false);
		updateDialog.setButton(DialogInterface.BUTTON2, "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The download stops and nothing is installed.
						canceled = true;
						// 如果是强制更新则退出应用，否则隐藏更新框
						if (oRet.isNecessary()) {
							updateDialog.dismiss();
							Intent intent = new Intent();
							intent.setAction("SIMOBILE_EXIT_ACTION");
							context.sendBroadcast(intent);
							((Activity)context).finish();
						} else
							updateDialog.dismiss();
					}
				});

		// 显示更新提示框
		updateDialog.show();

		// 启动下载线程
		new Thread(new Runnable() {
			public void run() {
				// 初始化下载到本地的文件
				File apkFile = new File(
						AppSystem.getAppUpdatePath(context) + "update.apk");

				// Removes a package left over from an earlier run before writing the new one.
				if (apkFile.exists())
					apkFile.delete();

				try {
					// 取得更新地址
					String aUrl = HttpHelper.loadBaseHttpUrl(context) + "/app/{aiid}/update.action";
					// The aiid is put into the path by hand here, because the request goes through
					// OkHttp directly rather than through the Retrofit methods.
					aUrl = aUrl.replace("{aiid}", oRet.getAiid());
					
					// 执行请求开始下载
					OkHttpClient client = new OkHttpClient();
					Request request = new Request.Builder().url(aUrl)
							.addHeader("Content-Type", "application/json")
							.build();
					Response response = client.newCall(request).execute();
					// An error answer is no package.
					if (!response.isSuccessful())
						throw new IOException(response.message());
					InputStream is = response.body().byteStream();
					BufferedInputStream input = new BufferedInputStream(is);
					OutputStream output = new FileOutputStream(apkFile);
					int nCount = 0;
					byte data[] = new byte[1024];
					long downloadedSize = 0;
					// canceled is checked before each read, so after the button is pressed the
					// loop stops before the next 1024-byte chunk. With a fileSize of 2,560,000
					// bytes, max is 2500, and after 1,024,000 bytes progress is 1000.
					while (!canceled && (nCount = input.read(data)) != -1) {
						downloadedSize += nCount;
						output.write(data, 0, nCount);
						updateDialog.setMax((int) (oRet.getFileSize() / 1024));
						updateDialog.setProgress((int) (downloadedSize / 1024));
					}
					output.flush();
					output.close();
					input.close();
					is.close();
					// This is true only when the loop ended at end of stream rather than through
					// cancellation, and an exception skips it.
					downSuccess = !canceled;
				} catch (FileNotFoundException e1) {
					onMainThread(() -> Toast.makeText(context, "更新失败，请检查您的网络连接",
							Toast.LENGTH_SHORT).show());
				} catch (IOException e2) {
					onMainThread(() -> Toast.makeText(context, "更新失败，请检查您的网络连接",
							Toast.LENGTH_SHORT).show());
				} finally {
					// The dialog is dismissed on every path, unless the cancel button has already
					// closed it.
					if (updateDialog.isShowing())
						updateDialog.dismiss();
				}

				// 执行安装最新版本
				if (downSuccess) {
					// The install intent points at the downloaded file, typed as an Android
					// package archive.
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setDataAndType(Uri.fromFile(apkFile),
							"application/vnd.android.package-archive");
					context.startActivity(i);
				}

				// 如果下载成功，退出应用，否则等待提示用户
				if (downSuccess) {
					// Once the installer has been started, the app sends the exit broadcast and
					// closes itself.
					Intent intent = new Intent();
					intent.setAction("SIMOBILE_EXIT_ACTION");
					context.sendBroadcast(intent);
					((Activity)context).finish();
				} else if (!canceled) {
					onMainThread(() -> {
						Toast.makeText(context, "更新失败，请检查您的网络连接",
								Toast.LENGTH_SHORT).show();
						askDialog.show();
					});
				}
			}
		}).start();
	}

	/** Toasts and dialogs are shown on the main thread, not on the download thread. */
	private static void onMainThread(Runnable r) {
		// A Handler on the main Looper runs the posted Runnable on the UI thread.
		new Handler(Looper.getMainLooper()).post(r);
	}

}
