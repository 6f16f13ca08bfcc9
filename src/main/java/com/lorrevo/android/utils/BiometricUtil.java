/*
 * Runs fingerprint authentication on behalf of a fragment and reports the outcome through four
 * abstract callbacks that a subclass supplies. The constructor fills in default title and button
 * text from resources and registers this object as an observer of the fragment's lifecycle, so
 * destroying the fragment cancels any pending system prompt and stops the fingerprint listener.
 * authenticate2 picks the path: on Android P or later it shows the system BiometricPrompt, and on
 * M through O it shows an app dialog and listens through FingerprintCallback and
 * FingerprintAuthenticator. The cancellationSignal and fingerprintHandler fields are set by those
 * two paths and read by the destroy hook and the cancel handlers.
 */
package com.lorrevo.android.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lorrevo.android.fragment.ShoppingCart.GeneralDialogFragment;
import com.lorrevo.vn.android.R;

public abstract class BiometricUtil implements LifecycleObserver {

    private static final String TAG = BiometricUtil.class.getSimpleName();

    /**
     * Kept so createDialog can reach the hosting activity and its fragment manager when it shows
     * the pre-P dialog.
     */
    private Fragment fragment;
    private Context context;
    private String title;
    private String subtitle;
    private String negativeText;
    /**
     * A new signal is created for each BiometricPrompt run. It stays null until the first prompt,
     * which is why every reader checks for null.
     */
    private CancellationSignal cancellationSignal;
    /**
     * Set only on the pre-P path and kept so the dialog's cancel button and the destroy hook can
     * stop listening.
     */
    private FingerprintCallback fingerprintHandler;

    /**
     * Both shorter constructors pass empty strings, which the full constructor replaces with
     * defaults.
     */
    protected BiometricUtil(Fragment fragment) {
        this(fragment, "", "");
    }

    protected BiometricUtil(Fragment fragment, String title, String subtitle) {
        this(fragment, title, subtitle, "");
    }

    protected BiometricUtil(Fragment fragment, String title, String subtitle, String negativeText) {
        this.fragment = fragment;
        // requireContext throws if the fragment is not attached, so this object can only be built
        // while the fragment has a context.
        context = fragment.requireContext();
        // TextUtils.isEmpty treats null and "" alike. An empty title becomes the fingerprint hint
        // string, an empty subtitle becomes "", and empty button text becomes the cancel string.
        this.title = TextUtils.isEmpty(title) ? context.getString(R.string.login_fingerprint_hint_title) : title;
        this.subtitle = TextUtils.isEmpty(subtitle) ? "" : subtitle;
        this.negativeText =
                TextUtils.isEmpty(negativeText) ? context.getString(R.string.button_cancel_upper) : negativeText;
        // Registration is what makes onLifeCycleDestroy run when the fragment reaches ON_DESTROY.
        fragment.getLifecycle().addObserver(this);

    }

    /**
     * Returns true only when the API level is at least M, at least one fingerprint is enrolled and
     * USE_FINGERPRINT is granted. The version check comes first, so the other two are skipped
     * below M.
     */
    public static boolean canUseFingerprint(Context context) {

        return isMarshmallowOrLater()
                && hasEnrolledFingerprints(context)
                && hasFingerprintPermission(context);
    }

    /**
     * Either field may be null if authenticate2 never ran or took the other path. The isCanceled
     * check keeps an already cancelled signal from being cancelled again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifeCycleDestroy() {
        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
            cancellationSignal.cancel();
        }
        if (fingerprintHandler != null) {
            fingerprintHandler.stopListening();
        }
    }

    public abstract void onSuccess();

    public abstract void onFailed();

    public abstract void onError(int errorCode, String errorString);

    public abstract void onCancel();

    private static boolean hasEnrolledFingerprints(Context context) {
        return androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
    }

    private static boolean isHardwareDetected(Context context) {
        return androidx.core.hardware.fingerprint.FingerprintManagerCompat.from(context).isHardwareDetected();
    }

    /**
     * Below M, or when no fingerprint hardware is detected, nothing is shown and no callback
     * fires.
     */
    public void authenticate2() {
        if (isMarshmallowOrLater() && isHardwareDetected(context)) {
            if (isPieOrLater()) {
                showBiometricPrompt();
            } else {
                showFingerprintDialog();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private void showBiometricPrompt() {
        // Replacing the field on each call means the destroy hook and the handlers below act on
        // the latest prompt's signal.
        cancellationSignal = new CancellationSignal();

        new BiometricPrompt.Builder(context)
                .setTitle(title)
                .setDescription(subtitle)
                .setNegativeButton(negativeText,
                        context.getMainExecutor(),
                        (dialogInterface, i) -> {
                            // The negative button cancels the signal so the system ends the
                            // authentication, then reports onCancel to the subclass.
                            if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                                cancellationSignal.cancel();
                            }
                            onCancel();
                        })
                .build()
                .authenticate(cancellationSignal, context.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        LogUtil.logDebug(TAG, "errorCode:" +
                                errorCode + " errString:" + errString);
                        // Any error cancels the signal. Only the two lockout codes are passed to
                        // onError, each with its own localized message; every other error code is
                        // only logged.
                        if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                            cancellationSignal.cancel();
                        }

                        if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT) {
                            String errorString = context.getString(R.string.fingerprint_alertMessage_tryAgainLater_aos);
                            onError(errorCode, errorString);
                        } else if (errorCode == BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT) {
                            String errorString = context.getString(R.string.fingerprint_alertMessage_operationLock_aos);
                            onError(errorCode, errorString);
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A rejected finger does not end the system prompt, so onFailed can fire
                        // more than once in one run.
                        onFailed();
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        // Help messages are logged only and reach no callback.
                        LogUtil.logDebug(TAG, "helpCode:" +
                                helpCode + " helpString:" + helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        onSuccess();
                    }
                });
    }

    private static boolean isPieOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    private static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private static boolean hasFingerprintPermission(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The dialog is shown first, then the handler is built and listening starts. The cancel
     * listener runs after createDialog's own dismiss, reports onCancel and stops listening.
     */
    private void showFingerprintDialog() {
        GeneralDialogFragment dialog = createDialog(title, subtitle, negativeText, view -> {
            onCancel();
            if (fingerprintHandler != null) {
                fingerprintHandler.stopListening();
            }
        });

        fingerprintHandler = new FingerprintCallback(context) {
            @Override
            public void onFingerprintSucceeded(FingerprintManager.AuthenticationResult result) {
                // Success is reported before the dialog closes; the handler itself is not stopped
                // here.
                onSuccess();
                dialog.dismiss();
            }

            @Override
            public void onFingerprintFailed() {
                // A failed match leaves the dialog open and the listener active, so the user can
                // try again.
                onFailed();
            }

            @Override
            public void onFingerprintError(int errMsgId, CharSequence errString) {
                // Every error closes the dialog and stops listening, but as on the P path only the
                // two lockout codes reach onError.
                dialog.dismiss();
                if (fingerprintHandler != null) {
                    fingerprintHandler.stopListening();
                }
                LogUtil.logDebug("FingerPrintHandler", "errMsgId:" +
                        errMsgId + " errString:" + errString);
                if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
                    String errorString = context.getString(R.string.fingerprint_alertMessage_tryAgainLater_aos);
                    onError(errMsgId, errorString);
                } else if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
                    String errorString = context.getString(R.string.fingerprint_alertMessage_operationLock_aos);
                    onError(errMsgId, errorString);
                }
            }
        };
        LogUtil.logDebug(TAG, "fingerPrintHandler:" + fingerprintHandler.hashCode());
        // The anonymous handler's callbacks capture the dialog created above, which is how they
        // can dismiss it.
        new FingerprintAuthenticator(context).authenticate(fingerprintHandler);
    }
    /**
     * @param title           对话框标题
     * @param subtitle        对话框副标题
     * @param negativeButton  按钮文字
     * @param onClickListener btn点击监听
     * @return 生成的GeneralDialogFragment
     */
    public GeneralDialogFragment createDialog(String title,
                                              String subtitle,
                                              String negativeButton,
                                              View.OnClickListener onClickListener) {
        GeneralDialogFragment dialog = new GeneralDialogFragment();
        // When the fragment has no activity, the dialog is returned unconfigured and is never
        // shown.
        if (fragment != null && fragment.getActivity() != null) {
            dialog.setImageResource(R.mipmap.icon_fingerprint);
            dialog.setTitle(title);
            dialog.setMessageText(subtitle);
            dialog.setMessageColor(ContextCompat.getColor(fragment.getActivity(), R.color.watson_main_grey));
            // With no subtitle, the title alone carries the message and is styled green at size
            // 14.
            if (TextUtils.isEmpty(subtitle)) {
                dialog.setTitleColor(ContextCompat.getColor(fragment.getActivity(), R.color.watson_main_green));
                dialog.setTitleSize(14);
            }
            dialog.setBottomBackground(R.drawable.btn_general_radius_green_bg);
            dialog.setBottomTextColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
            dialog.setBottomText(negativeButton);
            // The bottom button always dismisses first and then calls the optional listener; a
            // null listener is allowed.
            dialog.setBottomClickListener(view -> {
                dialog.dismiss();
                if (onClickListener != null) onClickListener.onClick(view);
            });
            dialog.show(fragment.getActivity().getSupportFragmentManager(), "");
        }
        return dialog;
    }


}
