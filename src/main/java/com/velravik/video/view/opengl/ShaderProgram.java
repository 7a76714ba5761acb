/*
 * Compiles a YUV-to-RGB shader program, uploads each I420 frame as three one-byte-per-pixel
 * luminance textures, and draws them on a four-vertex triangle strip. create must succeed and
 * uploadFrame must have run once before draw does anything. The textures are reused until the
 * frame size changes. Texture units start at textureUnitBase, and the quad's vertices and a
 * uniform scale set its on-screen size.
 */
package com.velravik.video.view.opengl;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * The GL program that draws one planar YUV (I420) frame: three luminance textures, one per plane,
 * converted to RGB in the fragment shader and drawn on a quad whose vertices follow the video's
 * aspect ratio. All calls must be made on the GL thread.
 */
public class ShaderProgram {

    private static final String TAG = "ShaderProgram";

    /**
     * Full-viewport quad as x,y pairs in triangle-strip order: bottom-left, bottom-right,
     * top-left, top-right.
     */
    public static final float[] DEFAULT_VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    /**
     * Paired with DEFAULT_VERTICES, t is 1 at the bottom and 0 at the top, so the frame's first
     * row lands at the top of the screen.
     */
    private static final float[] TEXTURE_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private static final String VERTEX_SHADER =
            "attribute vec4 vPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "uniform float uScale;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = vec4(vPosition.xy * uScale, vPosition.zw);\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "}\n";

    /**
     * Chroma is recentred by subtracting 0.5 before the YUV-to-RGB conversion. Luminance textures
     * carry the plane's byte in r, g and b, so sampling .r is enough.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "uniform sampler2D tex_y;\n"
                    + "uniform sampler2D tex_u;\n"
                    + "uniform sampler2D tex_v;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  float y = texture2D(tex_y, vTexCoord).r;\n"
                    + "  float u = texture2D(tex_u, vTexCoord).r - 0.5;\n"
                    + "  float v = texture2D(tex_v, vTexCoord).r - 0.5;\n"
                    + "  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n"
                    + "}\n";

    /**
     * The first of the three texture units the planes use.
     */
    private final int textureUnitBase;
    private int program;
    private int positionHandle;
    private int texCoordHandle;
    private int scaleHandle;
    private final int[] samplerHandles = new int[3];
    private int[] textures;
    /**
     * The value -1 forces textures to be generated on the first uploadFrame.
     */
    private int textureWidth = -1;
    private int textureHeight = -1;
    private int surfaceWidth;
    private int surfaceHeight;
    private float scale = 1f;
    private FloatBuffer vertexBuffer = toBuffer(DEFAULT_VERTICES);
    private final FloatBuffer texCoordBuffer = toBuffer(TEXTURE_COORDS);

    public ShaderProgram(int textureUnitBase) {
        this.textureUnitBase = textureUnitBase;
    }

    private static FloatBuffer toBuffer(float[] values) {
        // Four bytes per float in native byte order, as GL reads client-side vertex arrays.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public boolean isCreated() {
        return program > 0;
    }

    public void create() {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        if (vertexShader == 0 || fragmentShader == 0) {
            return;
        }
        int newProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(newProgram, vertexShader);
        GLES20.glAttachShader(newProgram, fragmentShader);
        GLES20.glLinkProgram(newProgram);
        int[] linked = new int[1];
        GLES20.glGetProgramiv(newProgram, GLES20.GL_LINK_STATUS, linked, 0);
        if (linked[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(newProgram));
            GLES20.glDeleteProgram(newProgram);
            return;
        }
        // Assigned only after a successful link, so isCreated stays false after any failure.
        program = newProgram;
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");
        scaleHandle = GLES20.glGetUniformLocation(program, "uScale");
        samplerHandles[0] = GLES20.glGetUniformLocation(program, "tex_y");
        samplerHandles[1] = GLES20.glGetUniformLocation(program, "tex_u");
        samplerHandles[2] = GLES20.glGetUniformLocation(program, "tex_v");
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public void setSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setVertices(float[] vertices) {
        vertexBuffer = toBuffer(vertices);
    }

    /**
     * Loads the three planes of a width x height frame into their textures; the chroma planes are
     * a quarter the size of the luma plane.
     */
    public void uploadFrame(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        // A new frame size deletes and regenerates all three textures; the same size reuses them.
        if (textures == null || width != textureWidth || height != textureHeight) {
            if (textures != null) {
                GLES20.glDeleteTextures(3, textures, 0);
            }
            textures = new int[3];
            GLES20.glGenTextures(3, textures, 0);
            textureWidth = width;
            textureHeight = height;
        }
        loadPlane(0, y, width, height);
        // Chroma planes are half size on each axis, e.g. 1280x720 gives 640x360; an odd width such
        // as 641 gives 320 by integer division.
        loadPlane(1, u, width / 2, height / 2);
        loadPlane(2, v, width / 2, height / 2);
    }

    private void loadPlane(int index, ByteBuffer data, int width, int height) {
        // Plane i uses unit textureUnitBase + i, e.g. base 3 uses units 3, 4 and 5.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnitBase + index);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[index]);
        // Alignment is set to 1 because a plane row, such as 641 bytes, need not be a multiple of
        // four.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, data);
        // No mipmaps are built, so the min filter must be a non-mipmap filter for the texture to
        // be complete.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Clamping is required when a plane's size is not a power of two; repeat wrapping would
        // make the texture incomplete under OpenGL ES 2.0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    public void draw() {
        // Nothing is drawn until create has linked the program and a frame has been uploaded.
        if (!isCreated() || textures == null) {
            return;
        }
        GLES20.glUseProgram(program);
        GLES20.glUniform1f(scaleHandle, scale);
        vertexBuffer.position(0);
        // Two floats per vertex, so the stride is 8 bytes.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionHandle);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        for (int i = 0; i < 3; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnitBase + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            // The sampler takes the unit number, not the GL_TEXTURE0 constant.
            GLES20.glUniform1i(samplerHandles[i], textureUnitBase + i);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Disabled after drawing so the arrays are not left enabled for later GL calls on this
        // context.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
    }
}
