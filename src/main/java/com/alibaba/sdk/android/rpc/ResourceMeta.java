/*
 * Holds a process-wide ResourceInfoManager, loaded from resource_meta_infos.db in the app's cache
 * directory, and looks up Resource metadata for service requests. enableMagicRPC must run first;
 * until then getResourceMeta returns null.
 */
package com.alibaba.sdk.android.rpc;

import android.content.Context;

import com.alibaba.cchannel.registry.manager.ResourceInfoManager;
import com.alibaba.cchannel.registry.metainfo.Domain;
import com.alibaba.cchannel.registry.metainfo.Resource;
import com.alibaba.sdk.android.ams.common.util.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * Resource meta information holder
 *
 */
public class ResourceMeta {

    private static ResourceMeta instance = new ResourceMeta();
    public ResourceInfoManager resourceInfoManager;

    public static ResourceMeta getInstance() {
        return instance;
    }

    public void enableMagicRPC(Context context) {
        File file = new File(FileUtil.getCacheDir(context), "resource_meta_infos.db");
        // An empty file is created when none exists, so load always receives an existing file; an
        // IOException here is rethrown unchecked as IllegalStateException.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        this.resourceInfoManager = ResourceInfoManager.load(file);
    }

    public Resource getResourceMeta(ServiceRequest request) {
        if (resourceInfoManager != null) {
            // The lookup key is the request's domain, resource and version.
            return resourceInfoManager.getResource(new Domain(request.getDomain()), request.getResource(), request.getVersion());
        }
        return null;
    }

}
