/*
 * Builds an upload request body in memory and hands the server's reply text to a listener. The
 * constructor chosen fixes the mode: list constructors pass method code 1 and build with
 * multipleFileUp, while single-entity constructors pass 2 and build with singleFileUp. Each body
 * holds the form fields as boundary-separated parts from paramsFormat, followed by each file's raw
 * bytes from fileFormat, AES-encrypted with secret_key when Constant.ENCRYPT_AES is on. Only the
 * multi-file path appends the closing boundary. parseNetworkResponse decodes the reply with the
 * charset from the response headers, and deliverResponse passes it to mListener.
 */
package com.velravik.libanalytics.http;

import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.velravik.libanalytics.http.net.core.NetworkResponse;
import com.velravik.libanalytics.http.net.core.ParseError;
import com.velravik.libanalytics.http.net.core.Request;
import com.velravik.libanalytics.http.net.core.Response;
import com.velravik.libanalytics.http.net.core.Tools.HttpHeaderParser;
import com.velravik.libanalytics.http.net.upload.utils.AESUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * MultipartRequest - To handle the large file uploads.
 * You might pass some parameters to the overloaded constructors according to
 * your specific needs.
 */
public class MultipartRequest extends Request<String> {
    /**
     * Returned by getBodyContentType for every body this class builds.
     */
    private final String MULTIPART_FORM_DATA = "application/octet-stream";
    /**
     * Random per instance, so each request uses its own separator; each part line then adds "--"
     * in front of it.
     */
    private final String BOUNDARY = "---------" + UUID.randomUUID().toString();
    private final String NEW_LINE = "\r\n";
    private static final String TAG = "MultipartRequest";
    /**
     * Every constructor overwrites this; the shorter ones pass Charset.defaultCharset().
     */
    private Charset mCharSet = Charset.defaultCharset();
    private Response.Listener<String> mListener;
    private Map<String, Object> mParams;
    private FileEntity mFileEntity;
    private List<FileEntity> mFileEntityList;
    /**
     * Fixed by the constructor; it selects which builder getBody uses.
     */
    private boolean isSingleFile = false;
    /**
     * A null or empty key turns off encryption for this request even when ENCRYPT_AES is on.
     */
    private String secret_key;

    public MultipartRequest(String url, String key, Map<String, Object> params, Charset charset, List<FileEntity> fileEntities,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(1, url, errorListener);
        this.mParams = params;
        this.mCharSet = charset;
        this.mFileEntityList = fileEntities;
        this.mListener = listener;
        this.isSingleFile = false;
        secret_key = key;
    }


    public MultipartRequest(String url, String key, Map<String, Object> params, Charset charset, FileEntity fileEntity,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(2, url, errorListener);
        this.mParams = params;
        this.mCharSet = charset;
        this.mFileEntity = fileEntity;
        this.mListener = listener;
        this.isSingleFile = true;
        secret_key = key;
    }

    public MultipartRequest(String url, String key, Map<String, Object> params, List<FileEntity> fileEntities,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(url, key, params, Charset.defaultCharset(), fileEntities, listener, errorListener);
    }


    public MultipartRequest(String url, String key, Map<String, Object> params, FileEntity fileEntity,
                            Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(url, key, params, Charset.defaultCharset(), fileEntity, listener, errorListener);
    }


    @Override
    public String getBodyContentType() {
        return MULTIPART_FORM_DATA;
    }

    @Override
    public byte[] getBody() {
        // The body is rebuilt on each call, so every file is read from disk again each time.
        return isSingleFile ? singleFileUp() : multipleFileUp();
    }


    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // Logs the reply decoded as UTF-8, apart from the header-charset decode that is
            // returned.
            Log.d(TAG, new String(response.data, "utf-8"));
            return Response.success(new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }

    /**
     * Tip:单文件上传时,参数和文件的一个格式
     */
    private byte[] singleFileUp() {
        // With no params and no file, this falls back to the base Request body instead of an empty
        // array.
        if ((mParams == null || mParams.size() <= 0) && mFileEntity == null) {
            return super.getBody();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        //添加参数
        if (mParams != null && mParams.size() > 0) {
            paramsFormat(bos);
        }
        //添加文件
        if (mFileEntity != null) {
            fileFormat(bos, mFileEntity);
        }
        // No closing boundary is written here, so the body ends directly with the file bytes.
        return bos.toByteArray();
    }

    /**
     * Tip:多文件上传时,参数和文件的一个格式
     */
    private byte[] multipleFileUp() {
        if ((mParams == null || mParams.size() <= 0) && (mFileEntityList == null || mFileEntityList.size() <= 0)) {
            return super.getBody();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        //添加参数
        if (mParams != null && mParams.size() > 0) {
            paramsFormat(bos);
        }
        //添加文件
        if (mFileEntityList != null && mFileEntityList.size() > 0) {
            // Files are appended in list order, each as raw or encrypted bytes with no part header
            // of its own.
            for (FileEntity fileEntity : mFileEntityList) {
                fileFormat(bos, fileEntity);
            }
        }
        // The closing delimiter is written once after all files, and also when only params were
        // present.
        endLine(bos);
        return bos.toByteArray();
    }

    private void paramsFormat(ByteArrayOutputStream bos) {
        // All fields go into one string so a single write covers them; e.g. {a=1} yields "--" +
        // BOUNDARY + "\r\nContent-Disposition: form-data; name=\"a\"\r\n\r\n1\r\n".
        StringBuilder value = new StringBuilder();
        Set<String> keys = mParams.keySet();
        for (Iterator<String> iterator = keys.iterator(); iterator.hasNext(); ) {
            String key = iterator.next();
            Object obj = mParams.get(key);
            value.append("--").append(BOUNDARY).append(NEW_LINE);
            value.append("Content-Disposition: form-data; name=\"").append(key)
                    .append("\"").append(NEW_LINE).append(NEW_LINE);
            // StringBuilder.append(Object) writes "null" for a null value and toString() for
            // anything else.
            value.append(obj).append(NEW_LINE);
        }
        try {
            // Encoded with mCharSet; the catch is there because write(byte[]) is declared on
            // OutputStream with IOException.
            bos.write(value.toString().getBytes(mCharSet));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * add file entity, AES-encrypted when enabled and a key is set.
     *
     * @param os
     * @param fileEntity
     */
    private void fileFormat(ByteArrayOutputStream os, FileEntity fileEntity) {
        try {
            // The whole file is held in memory, and the encrypted copy adds another array of about
            // the same size.
            byte[] bufferOut = fileEntity.getFileBytes();
            if (bufferOut == null) {
                // An unreadable file is skipped silently, so the body goes on without it.
                return;
            }
            // The key bytes come from getBytes() in the platform default charset.
            if (com.velravik.libanalytics.http.Constant.ENCRYPT_AES && !TextUtils.isEmpty(secret_key)) {
                byte[] encryptBufferOut = AESUtils.encrypt(secret_key.getBytes(), bufferOut);
                // If encryption returns null, control falls through and the plain bytes are
                // written instead.
                if (null != encryptBufferOut) {
                    os.write(encryptBufferOut);
                    return;
                }
            }
            os.write(bufferOut);
        } catch (IOException e) {
            // Errors are printed and swallowed; the body keeps whatever was written before them.
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
    }


    private void endLine(ByteArrayOutputStream bos) {
        StringBuilder endLine = new StringBuilder();
        // For a BOUNDARY of B this writes "--B--\r\n".
        endLine.append("--").append(BOUNDARY).append("--").append(NEW_LINE);
        try {
            bos.write(endLine.toString().getBytes(mCharSet));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Encapsulation the file which needs to upload.
     */
    public static class FileEntity {
        public FileEntity(String name, String fileName, File file, String mime) {
            super();
            this.mName = name;
            this.mFileName = fileName;
            this.mFile = file;
            this.mMime = mime;
        }

        public FileEntity() {

        }

        public String mName;
        public String mFileName;
        public File mFile;
        /**
         * The no-arg constructor keeps this default; the four-arg one overwrites it with whatever
         * it is given.
         */
        public String mMime = "application/octet-stream";

        /**
         * get the bytes of specific file. (InputStream(file) -> ByteArrayOutputStream
         * --> Byte[]), or null on read failure.
         */
        public byte[] getFileBytes() {
            FileInputStream inputStream = null;
            ByteArrayOutputStream bos = null;
            try {
                // A missing or unreadable file throws an IOException, which ends in the catch and
                // a null return.
                inputStream = new FileInputStream(mFile);
                bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n = 0;
                while ((n = inputStream.read(buffer)) != -1) {
                    bos.write(buffer, 0, n);
                }
                return bos.toByteArray();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed whether or not the read succeeded; closing a
                // ByteArrayOutputStream has no effect on the array already returned.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached only after a caught IOException.
            return null;
        }
    }
}
