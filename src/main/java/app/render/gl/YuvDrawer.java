/*
 * The constructor prepares the vertex and texture-coordinate buffers without touching GL; init
 * then builds the program and the three textures, and draw uploads the planes and draws the quad,
 * doing nothing until init has run. setVertices and setTransform change the quad's geometry and
 * matrix between draws, and each draw reads whatever is current. Every GL call must run on the
 * thread that owns the context, and the program and textures belong to that context.
 */
package app.render.gl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws one I420 picture with GLES 2.0: the Y, U and V planes go to three luminance textures and
 * a fragment shader turns them into RGB (BT.601). Must be used on the GL thread.
 */
public class YuvDrawer {

    /** A quad over the whole viewport, as triangle strip (x, y pairs). */
    public static final float[] DEFAULT_VERTICES = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f};

    /**
     * Texture t runs down the picture: the bottom-left vertex (-1,-1) samples t = 1, the last
     * uploaded row, because the plane's first row, the top of the picture, lands at t = 0.
     */
    private static final float[] TEXTURE_COORDS = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f};

    private static final String VERTEX_SHADER =
            "uniform mat4 uTransform;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec2 aTexCoord;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  gl_Position = uTransform * aPosition;\n"
                    + "  vTexCoord = aTexCoord;\n"
                    + "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
                    + "uniform sampler2D uTexY;\n"
                    + "uniform sampler2D uTexU;\n"
                    + "uniform sampler2D uTexV;\n"
                    + "varying vec2 vTexCoord;\n"
                    + "void main() {\n"
                    + "  float y = texture2D(uTexY, vTexCoord).r;\n"
                    + "  float u = texture2D(uTexU, vTexCoord).r - 0.5;\n"
                    + "  float v = texture2D(uTexV, vTexCoord).r - 0.5;\n"
                    + "  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n"
                    + "}\n";

    /** The first of the three texture units used, counted from GL_TEXTURE0. */
    private final int textureUnit;
    /**
     * Identity until setTransform, so the quad covers exactly what the vertices give.
     */
    private final float[] transform = new float[16];
    private FloatBuffer vertexBuffer;
    private final FloatBuffer texCoordBuffer;
    private int program;
    /**
     * Texture names for the Y, U and V planes in that order; index i is bound to unit textureUnit
     * + i.
     */
    private final int[] textures = new int[3];
    private boolean initialized;

    public YuvDrawer(int textureUnit) {
        this.textureUnit = textureUnit;
        Matrix.setIdentityM(transform, 0);
        texCoordBuffer = toBuffer(TEXTURE_COORDS);
        setVertices(DEFAULT_VERTICES);
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Compiles the shaders and makes the textures; needs a current GL context. */
    public void init() {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        GLES20.glGenTextures(3, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            // Linear filtering without mipmaps plus edge clamping keep textures of any size, not
            // only powers of two, complete in GLES 2.0.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        initialized = true;
    }

    public void setVertices(float[] vertices) {
        // draw always draws 4 vertices, so the array needs at least 8 floats in triangle-strip
        // order.
        vertexBuffer = toBuffer(vertices);
    }

    public void setTransform(float[] matrix) {
        // Copies the first 16 floats, so the caller may reuse its array; a shorter array throws.
        System.arraycopy(matrix, 0, transform, 0, 16);
    }

    /** Uploads the planes of a width x height picture and draws the quad. */
    public void draw(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        if (!initialized) {
            return;
        }
        GLES20.glUseProgram(program);
        upload(0, y, width, height, "uTexY");
        // Chroma planes are half size each way: a 640x480 picture uploads a 640x480 Y plane and
        // two 320x240 planes.
        upload(1, u, width / 2, height / 2, "uTexU");
        upload(2, v, width / 2, height / 2, "uTexV");

        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTransform"), 1, false, transform, 0);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        // glVertexAttribPointer reads from the buffer's current position, so both buffers are
        // rewound before each draw.
        vertexBuffer.position(0);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    private void upload(int index, ByteBuffer plane, int width, int height, String sampler) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + textureUnit + index);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[index]);
        // Plane rows are tightly packed, so alignment 1 lets widths that are not multiples of 4,
        // such as a 90-pixel chroma row, upload without skew.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane);
        // The sampler uniform takes the unit number counted from GL_TEXTURE0, not the GL_TEXTUREn
        // constant.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, sampler), textureUnit + index);
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer toBuffer(float[] values) {
        // GL reads vertex data from native memory, so the buffer is direct and in native byte
        // order, 4 bytes per float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }
}
