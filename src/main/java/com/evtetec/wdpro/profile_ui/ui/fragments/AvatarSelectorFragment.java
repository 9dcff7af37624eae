/*
 * Shows a grid of avatars and lets the signed-in user pick one as their character. On every resume
 * the adapter is emptied and the profile manager is asked for all avatars. The answer arrives as
 * an Otto event in onFetchAllAvatars, which sorts the list, puts an id-less default entry first
 * when the user has no avatar, and checks the user's current avatar. A click on a real avatar
 * starts that row's spinner and sends an update request; onUpdateAvatar then restyles the names
 * and finishes the activity on success, or stops the spinner and shows a banner on failure. The
 * isUpdating flag ties the click handler and the update result together.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.service.model.Avatar;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.dialog.ErrorBannerFragment;
import com.evtetec.wdpro.support.widget.CropCircleTransformation;
import com.google.common.collect.Maps;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Supply functionality to change character of user.
 */
public class AvatarSelectorFragment extends ProfileBaseFragment {

    /**
     * Id of the user's avatar from the last fetch. Null means the user has none, and getView then
     * bolds only the default entry.
     */
    private String currentAvatarId;
    /**
     * Row that was clicked last. onUpdateAvatar reads it, so a click must set it before an update
     * event arrives.
     */
    private View currentAvatarView;
    private GridView gridView;
    private AvatarGridAdapter avatarAdapter;
    /**
     * Set once an update request is sent and cleared only when the update fails. While it is true,
     * clicks are ignored. A successful update finishes the activity, so the flag is not reset
     * there.
     */
    private boolean isUpdating;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_avatar_selector, container, false);
        TextView title = (TextView) view.findViewById(R.id.txt_screen_name);
        title.setText(R.string.select_avatar);
        // Starts empty and is filled by onFetchAllAvatars.
        avatarAdapter = new AvatarGridAdapter(new ArrayList<Avatar>());
        gridView = (GridView) view.findViewById(R.id.grid_avatars);
        gridView.setOnItemClickListener(createOnItemClick());
        gridView.setAdapter(avatarAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on each resume. updateAvatarData clears the adapter first, so coming back to
        // the screen does not add the avatars a second time.
        updateAvatarData();
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/account/profile/changeCharacter";
    }

    private AdapterView.OnItemClickListener createOnItemClick() {
        return new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long itemId) {
                // Taps that arrive while a previous update is still pending do nothing.
                if (!isUpdating) {
                    currentAvatarView = view;
                    gridView.setItemChecked(position, true);
                    final ProgressWheel avatarSpinner = (ProgressWheel) view.findViewById(R.id.img_avatar_spinner);
                    avatarSpinner.setVisibility(View.VISIBLE);
                    avatarSpinner.spin();
                    Avatar selectedAvatar = (Avatar) avatarAdapter.getItem(position);
                    // A null id marks the default entry added in onFetchAllAvatars, and that entry
                    // cannot be sent to the service. A banner is shown instead, and the spinner
                    // stops only when the banner is dismissed.
                    if (selectedAvatar.getId() == null) {
                        Banner.Builder builder = new Banner.Builder(getString(R.string.select_valid_avatar), "",
                                getActivity());
                        builder.addListener(new ErrorBannerFragment.ErrorBannerListener() {
                            @Override
                            public void onErrorBannerRetry(String s) { }

                            @Override
                            public void onErrorBannerDismiss(String dialogTitle) {
                                avatarSpinner.stopSpinning();
                            }

                        }).show();
                    } else {
                        // The result comes back through onUpdateAvatar. Setting isUpdating here
                        // blocks further taps until then.
                        profileManager.updateAvatar(authenticationManager.getUserSwid(), selectedAvatar.getId());
                        isUpdating = true;

                        analyticsHelper.trackAction("SelectCharacter", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY,
                                Maps.immutableEntry("page.detailName", selectedAvatar.getName()));
                    }
                }
            }
        };
    }

    private void updateAvatarData() {
        // hideProgress is called in onFetchAllAvatars when the result arrives.
        showProgress();
        avatarAdapter.clear();
        profileManager.fetchAllAvatars(authenticationManager.getUserSwid());
    }

    /**
     * Rows reuse convertView and keep their child views in an AvatarHolder stored as the row's
     * tag. userView records the row last rendered for the current avatar, so onUpdateAvatar can
     * grey out the old selection.
     */
    private class AvatarGridAdapter extends ArrayAdapter<Avatar> {

        private View userView = null;

        public AvatarGridAdapter(List<Avatar> avatars) {
            super(getActivity(), R.layout.avatar_item, avatars);
        }

        public View getUserView() {
            return userView;
        }

        class AvatarHolder {
            TextView name;
            ImageView imageView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AvatarHolder holder = null;
            View row = convertView;

            // A fresh row is inflated and its holder cached; a recycled row reuses the holder from
            // its tag.
            if (row == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                row = inflater.inflate(R.layout.avatar_item, parent, false);
                holder = new AvatarHolder();
                holder.imageView = (ImageView) row.findViewById(R.id.img_avatar_item);
                holder.name = (TextView) row.findViewById(R.id.txt_avatar_name_item);
                row.setTag(holder);
            } else {
                holder = (AvatarHolder) row.getTag();
            }

            Avatar avatar = getItem(position);

            // The default entry is added only when the user has no avatar, so it is always the one
            // shown in bold, with a local image.
            if (avatar.getId() == null) {
                holder.name.setTextAppearance(getActivity(), R.style.Text_Caption_DarkBlue_Bold);
                holder.name.setText(R.string.defaule_avatar);

                Picasso.with(getActivity()).load(R.drawable.defaut_avatar_selector).transform(new
                        CropCircleTransformation()).into(holder.imageView);

            } else {

                holder.name.setText(avatar.getName());

                // Loads the remote image, cropped to a circle, and shows the default drawable
                // until it arrives.
                Picasso.with(getActivity()).load(avatar.getImageAvatar()).transform(new CropCircleTransformation())
                        .placeholder(R.drawable.defaut_avatar_selector).into(holder.imageView);

                // Every real row has its style set on both branches, because a recycled row may
                // still carry the bold style from an earlier position.
                if (avatar.getId().equals(currentAvatarId)) {
                    holder.name.setTextAppearance(getActivity(), R.style.Text_Caption_DarkBlue_Bold);
                    userView = row;
                } else {
                    holder.name.setTextAppearance(getActivity(), R.style.Text_Caption_LightGray);
                }
            }

            return row;
        }

    }

    @Subscribe
    public void onFetchAllAvatars(ProfileManager.FetchAllAvatarsEvent event) {
        hideProgress();

        if (event.isSuccess()) {

            // Copies the payload so that sorting and inserting do not change the event's own list.
            List<Avatar> avatarList = new ArrayList<>(event.getPayload());
            Avatar userAvatar = event.getSelectedAvatar();
            currentAvatarId = userAvatar.getId();
            // Uses Avatar's natural ordering. Sorting comes before the insert, so the default
            // entry stays at index 0.
            Collections.sort(avatarList);

            if (currentAvatarId == null) {
                Avatar defaultAvatar = new Avatar();
                avatarList.add(0, defaultAvatar);
            }
            avatarAdapter.addAll(avatarList);
            // getPosition finds the entry by equals, so the check mark goes on the item matching
            // the selected avatar.
            gridView.setItemChecked(avatarAdapter.getPosition(userAvatar), true);
        }
    }

    @Subscribe
    public void onUpdateAvatar(ProfileManager.UpdateAvatarEvent updateAvatarEvent) {
        if (updateAvatarEvent.isSuccess()) {

            // If the tapped row is not the current avatar's row, its name turns bold and the old
            // row's name turns grey. When no row was rendered for a current avatar, userView is
            // null and only the new name is restyled.
            if (!currentAvatarView.equals(avatarAdapter.getUserView())) {
                TextView avatarName = (TextView) currentAvatarView.findViewById(R.id.txt_avatar_name_item);
                avatarName.setTextAppearance(getActivity(), R.style.Text_Caption_DarkBlue_Bold);
                if (avatarAdapter.getUserView() != null) {
                    TextView textViewAvatarId = (TextView) avatarAdapter.getUserView().findViewById(R.id
                            .txt_avatar_name_item);
                    textViewAvatarId.setTextAppearance(getActivity(), R.style.Text_Caption_LightGray);
                }
            }

            // isUpdating stays true here because the screen is closing.
            getActivity().finish();

        } else {
            // On failure the spinner is stopped and hidden, and the flag is cleared so the user
            // can pick again.
            ProgressWheel avatarSpinner = (ProgressWheel) currentAvatarView.findViewById(R.id.img_avatar_spinner);
            avatarSpinner.stopSpinning();
            avatarSpinner.setVisibility(View.GONE);

            new Banner.Builder(getString(R.string.update_avatar_error), "", getActivity()).show();
            isUpdating = false;
        }
    }
}
