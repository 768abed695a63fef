/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: the screen that
 * serves one pick (see PictureSelector for what it does and how a run drives it). Its views are
 * built in code.
 */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.lib.camerax.SimpleCameraX;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Hosts one pick in a single fragment whose views are built in code. It reads its settings from
 * PictureSelectionModel.current, so forResult must set that first; when it is null the activity
 * finishes at once. The gallery shows checkbox rows, and the camera mode opens the camera as soon
 * as it is created. Both paths end in deliver, which runs the compress engine when one is set and
 * then finishes with the list.
 */
public class PictureSelectorSupporterActivity extends FragmentActivity {

    private static final int REQUEST_CAMERA = 909;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PictureSelectionModel.current == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SelectorFragment()).commitNow();
        }
    }

    public static class SelectorFragment extends Fragment {

        private final PictureSelectionModel model = PictureSelectionModel.current;
        private final List<CheckBox> boxes = new ArrayList<>();
        private final List<File> files = new ArrayList<>();
        private TextView title;
        private Button done;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            LinearLayout root = new LinearLayout(requireContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            if (model.camera) return root;

            LinearLayout bar = new LinearLayout(requireContext());
            bar.setGravity(Gravity.CENTER_VERTICAL);
            title = new TextView(requireContext());
            title.setTextSize(18);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (model.displayCamera) {
                Button camera = new Button(requireContext());
                camera.setText("拍照");
                camera.setOnClickListener(v -> openCamera());
                bar.addView(camera);
            }
            done = new Button(requireContext());
            done.setText("完成");
            done.setOnClickListener(v -> confirm());
            bar.addView(done);
            root.addView(bar);

            LinearLayout list = new LinearLayout(requireContext());
            list.setOrientation(LinearLayout.VERTICAL);
            int thumb = (int) (64 * getResources().getDisplayMetrics().density);
            for (File file : findImages()) {
                LinearLayout row = new LinearLayout(requireContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                ImageView image = new ImageView(requireContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (model.imageEngine != null) {
                    model.imageEngine.loadGridImage(requireContext(), file.getAbsolutePath(), image);
                }
                row.addView(image, new LinearLayout.LayoutParams(thumb, thumb));
                CheckBox box = new CheckBox(requireContext());
                box.setText(file.getName());
                box.setChecked(wasSelected(file));
                box.setOnClickListener(v -> {
                    if (box.isChecked() && checkedCount() > model.maxSelectNum) {
                        box.setChecked(false);
                        Toast.makeText(requireContext(), String.format(Locale.CHINA, "你最多可以选择%d张图片", model.maxSelectNum), Toast.LENGTH_SHORT).show();
                    }
                    refreshTitle();
                });
                row.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                list.addView(row);
                files.add(file);
                boxes.add(box);
            }
            if (files.isEmpty()) {
                TextView empty = new TextView(requireContext());
                empty.setText("没有找到图片");
                empty.setGravity(Gravity.CENTER);
                list.addView(empty);
            }
            ScrollView scroll = new ScrollView(requireContext());
            scroll.addView(list);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            refreshTitle();
            return root;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (model.camera && savedInstanceState == null) openCamera();
        }

        private void openCamera() {
            if (model.cameraInterceptListener != null) {
                model.cameraInterceptListener.openCamera(this, model.mimeType, REQUEST_CAMERA);
            } else {
                SimpleCameraX.of().setCameraMode(model.mimeType).start(requireActivity(), this, REQUEST_CAMERA);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CAMERA) return;
            Uri uri = data == null ? null : data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (resultCode == Activity.RESULT_OK && uri != null) {
                List<File> shot = new ArrayList<>();
                shot.add(new File(uri.getPath()));
                deliver(shot);
            } else if (model.camera) {
                requireActivity().setResult(Activity.RESULT_CANCELED);
                requireActivity().finish();
            }
        }

        /** Image files under the public Pictures and DCIM folders, newest first. */
        private List<File> findImages() {
            List<File> found = new ArrayList<>();
            // Images are found by walking the public Pictures and DCIM folders on disk, not by a
            // MediaStore query as the library does, so a run must put its images in those folders.
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found);
            collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found);
            found.sort((a, b) -> a.lastModified() != b.lastModified()
                    ? Long.compare(b.lastModified(), a.lastModified()) : a.getName().compareTo(b.getName()));
            return found;
        }

        private static void collect(File dir, List<File> into) {
            File[] children = dir == null ? null : dir.listFiles();
            if (children == null) return;
            for (File child : children) {
                String name = child.getName().toLowerCase(Locale.ROOT);
                if (child.isDirectory()) {
                    collect(child, into);
                } else if (name.matches(".+\\.(jpe?g|png|webp|gif|bmp)")) {
                    into.add(child);
                }
            }
        }

        private boolean wasSelected(File file) {
            for (LocalMedia media : model.selectedData) {
                if (file.getAbsolutePath().equals(media.getPath())) return true;
            }
            return false;
        }

        private int checkedCount() {
            int count = 0;
            for (CheckBox box : boxes) if (box.isChecked()) count++;
            return count;
        }

        private void refreshTitle() {
            int count = checkedCount();
            title.setText(String.format(Locale.CHINA, "相册 (%d/%d)", count, model.maxSelectNum));
            done.setEnabled(count > 0);
        }

        private void confirm() {
            List<File> chosen = new ArrayList<>();
            for (int i = 0; i < boxes.size(); i++) {
                if (boxes.get(i).isChecked()) chosen.add(files.get(i));
            }
            if (!chosen.isEmpty()) deliver(chosen);
        }

        /** Compresses the chosen files (when an engine is set) and finishes with them. */
        private void deliver(List<File> chosen) {
            ArrayList<LocalMedia> result = new ArrayList<>();
            Map<String, LocalMedia> bySource = new HashMap<>();
            ArrayList<Uri> sources = new ArrayList<>();
            for (File file : chosen) {
                // 0: the selector's own items; the app gives its grid items other types.
                LocalMedia media = new LocalMedia(0);
                media.setPath(file.getAbsolutePath());
                media.setRealPath(file.getAbsolutePath());
                result.add(media);
                Uri uri = Uri.fromFile(file);
                sources.add(uri);
                bySource.put(uri.toString(), media);
            }
            if (model.compressEngine == null) {
                finishWith(result);
                return;
            }
            int[] pending = {sources.size()};
            model.compressEngine.onStartCompress(requireContext(), sources, (srcPath, resultPath) -> {
                LocalMedia media = bySource.get(srcPath);
                if (media != null && resultPath != null) {
                    media.setCompressPath(resultPath);
                    media.setCompressed(true);
                }
                if (--pending[0] == 0) finishWith(result);
            });
        }

        private void finishWith(ArrayList<LocalMedia> result) {
            Activity activity = requireActivity();
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT, result));
            activity.finish();
        }
    }
}
