/*
 * Intro slide that asks the user to grant notification access and blocks moving past it until
 * access is granted. The grant button opens the system notification listener settings, and the
 * info icon shows a tip bubble. Each onResume checks the permission again through
 * PermissionsChecker and switches between the grant overlay and the already-granted text. The
 * slider calls isPolicyRespected for the same check, and onUserIllegallyRequestedNextPage when
 * that check fails. All fields are set in onCreateView, which must run before onResume or
 * setBackgroundColor.
 */
package com.jalvirix.wazzap.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.paolorotolo.appintro.ISlideBackgroundColorHolder;
import com.github.paolorotolo.appintro.ISlidePolicy;
import com.michael.easydialog.EasyDialog;
import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.utils.PermissionsChecker;

import timber.log.Timber;

public class NotificationPermissionsFragment extends Fragment implements ISlideBackgroundColorHolder, ISlidePolicy {

    private Button grantButton;
    private ImageView infoIcon;
    private PermissionsChecker permissionsChecker;
    private RelativeLayout overlayLayout;
    private TextView alreadyGrantedText;

    public static NotificationPermissionsFragment newInstance() {
        return new NotificationPermissionsFragment();
    }

    void requestNotificationAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Request code 15 is not handled in onActivityResult; a grant made in settings is
            // picked up by the check in onResume when the user returns.
            startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 15);
        } else {
            startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), 15);
        }
    }

    void showNotificationInfo() {
        Timber.d("On Notification Permission Info click.");

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.tip__permission__info, null);

        TextView tvContent = contentView.findViewById(R.id.tvInfoText);
        tvContent.setText(getString(R.string.notification_permissions_info));

        EasyDialog easyDialog = new EasyDialog(getActivity());
        easyDialog
                .setLayout(contentView)
                .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color_black))
                .setGravity(EasyDialog.GRAVITY_BOTTOM)
                .setLocationByAttachedView(infoIcon)
                .setAnimationTranslationShow(EasyDialog.DIRECTION_Y, 1000, -600f, 100f, -50f, 50f, 0f)
                .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                .setAnimationTranslationDismiss(EasyDialog.DIRECTION_Y, 500, -50f, 800f)
                .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                .setMatchParent(false)
                .setTouchOutsideDismiss(true)
                .setMarginLeftAndRight(24, 24);

        easyDialog.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment__slide__notification, container, false);

        // A new checker is made with the activity each time the view is created.
        permissionsChecker = new PermissionsChecker(getActivity());

        grantButton = root.findViewById(R.id.btGrantReadNotifications);
        infoIcon = root.findViewById(R.id.ivReadNotificationsInfo);
        overlayLayout = root.findViewById(R.id.overlayGrantStuff);
        alreadyGrantedText = root.findViewById(R.id.tvAlreadyGranted);

        grantButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestNotificationAccess();
            }
        });

        infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNotificationInfo();

            }
        });


        return root;
    }

    @Override
    public int getDefaultBackgroundColor() {
        return ContextCompat.getColor(getActivity(), R.color.colorPrimary);
    }

    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        ((ViewGroup)infoIcon.getParent()).setBackgroundColor(backgroundColor);
    }

    @Override
    public boolean isPolicyRespected() {
        // Checks live on every query, so access granted in settings counts as soon as the user
        // comes back.
        return permissionsChecker.isNotificationPermissionGranted();
    }

    @Override
    public void onUserIllegallyRequestedNextPage() {
        // Shown each time the slider blocks a move forward because the check above failed.
        Toast.makeText(getActivity(), R.string.intro_notification_perm_not_granted, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResume() {
        super.onResume();

        // The overlay and the text are always opposites: with access granted the overlay is gone
        // and the text is visible, and without it the reverse.
        overlayLayout.setVisibility(permissionsChecker.isNotificationPermissionGranted() ? View.GONE : View.VISIBLE);
        alreadyGrantedText.setVisibility(!permissionsChecker.isNotificationPermissionGranted() ? View.GONE : View.VISIBLE);
    }
}
