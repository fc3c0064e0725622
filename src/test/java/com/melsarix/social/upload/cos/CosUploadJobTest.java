package com.melsarix.social.upload.cos;

import static com.melsarix.social.ui.activity.Screens.signInFirst;
import static com.melsarix.social.ui.activity.Screens.settle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.Screens;
import com.melsarix.social.util.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import server.ServerData;

/**
 * A recorded video and its cover go to cloud storage (CosUploader on the COS client): the storage credentials come from
 * the server, both files are stored and their addresses reported, and the addresses serve what was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class CosUploadJobTest {

    private ServerData data;
    private final List<Integer> progress = new ArrayList<>();
    private String[] uploaded;
    private String failure;

    @Before
    public void startServer() throws Exception {
        data = Screens.started();
        signInFirst(data.users.get(0));
    }

    @After
    public void stopServer() {
        Screens.stopServer();
    }

    private static byte[] write(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i * 31 + name.length());
        }
        try (FileOutputStream out = new FileOutputStream(new File(Application.getInstance().getExternalFilesDir(null), name))) {
            out.write(bytes);
        }
        return bytes;
    }

    private void upload() throws InterruptedException {
        CosUploader uploader = new CosUploader(Application.getInstance());
        uploader.setListener(new UploadListener() {
            @Override
            public void onProgress(int percent) {
                progress.add(percent);
            }

            @Override
            public void onFailed(String error) {
                failure = error;
            }

            @Override
            public void onSuccess(String video, String image) {
                uploaded = new String[]{video, image};
            }
        });
        File dir = Application.getInstance().getExternalFilesDir(null);
        uploader.upload(new File(dir, "video.mp4").getPath(), new File(dir, "thubnail.png").getPath());
        settle();
    }

    private static byte[] fetch(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void videoAndCoverAreStoredAndTheirAddressesServeThem() throws Exception {
        byte[] video = write("video.mp4", 200 * 1024);
        byte[] cover = write("thubnail.png", 3000);

        upload();

        assertNull(failure);
        assertEquals(2, data.storedFiles.size());
        assertArrayEquals(video, fetch(uploaded[0]));
        assertArrayEquals(cover, fetch(uploaded[1]));
        assertTrue(progress.toString(), !progress.isEmpty() && progress.get(progress.size() - 1) <= 100);
    }

    @Test
    public void aSignatureTheStorageNeverGaveIsRefused() throws Exception {
        write("video.mp4", 1000);
        write("thubnail.png", 100);
        PreferenceHelper prefs = PreferenceHelper.init(Application.getInstance());
        prefs.putStringSync("tencent_app_id", data.cosAppId);
        prefs.putStringSync("tecent_bucket", data.cosBucket);
        prefs.putStringSync("tecent_sign", "expired-signature");
        prefs.putStringSync("tencent_app_region", "gz");

        upload();

        assertEquals("签名校验失败", failure);
        assertNull(uploaded);
        assertTrue(data.storedFiles.isEmpty());
    }
}
