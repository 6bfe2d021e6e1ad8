package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.IntBuffer;

public class GlHelper {

    /**
     * Needs a current GL context on this thread. With -1, a new texture is created using linear
     * filtering and edge clamping; otherwise the bitmap is written into the given texture, which
     * must be at least as large. When recycle is true, the bitmap must not be used afterwards.
     */
    public static int loadTexture(Bitmap bitmap, int textureId, boolean recycle) {
        int[] textures = new int[1];
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            // 3553 is GL_TEXTURE_2D; 10240/10241 are the mag/min filters set to GL_LINEAR (9729);
            // 10242/10243 are the S/T wraps set to GL_CLAMP_TO_EDGE (33071).
            GLES20.glBindTexture(3553, textures[0]);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLUtils.texImage2D(3553, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(3553, textureId);
            GLUtils.texSubImage2D(3553, 0, 0, 0, bitmap);
            textures[0] = textureId;
        }
        if (recycle) {
            bitmap.recycle();
        }
        return textures[0];
    }

    /**
     * Returns the shader handle, or 0 after logging the info log if compilation failed.
     */
    public static int compileShader(String source, int shaderType) {
        int[] compileStatus = new int[1];
        int glCreateShader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(glCreateShader, source);
        GLES20.glCompileShader(glCreateShader);
        // 35713 is GL_COMPILE_STATUS; a nonzero value means success.
        GLES20.glGetShaderiv(glCreateShader, 35713, compileStatus, 0);
        if (compileStatus[0] != 0) {
            return glCreateShader;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Compilation\n");
        sb.append(GLES20.glGetShaderInfoLog(glCreateShader));
        Log.d("Load Shader Failed", sb.toString());
        return 0;
    }

    /**
     * Returns 0 if either shader or the link fails. 35633 is a vertex shader and 35632 a fragment
     * shader.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int[] linkStatus = new int[1];
        int vertexShader = compileShader(vertexSource, 35633);
        if (vertexShader == 0) {
            Log.d("Load Program", "Vertex Shader Failed");
            return 0;
        }
        int fragmentShader = compileShader(fragmentSource, 35632);
        if (fragmentShader == 0) {
            Log.d("Load Program", "Fragment Shader Failed");
            return 0;
        }
        int glCreateProgram = GLES20.glCreateProgram();
        GLES20.glAttachShader(glCreateProgram, vertexShader);
        GLES20.glAttachShader(glCreateProgram, fragmentShader);
        GLES20.glLinkProgram(glCreateProgram);
        GLES20.glGetProgramiv(glCreateProgram, 35714, linkStatus, 0);
        // 35714 is GL_LINK_STATUS. The shaders stay attached, so deleting them only flags them
        // until the program is deleted.
        if (linkStatus[0] > 0) {
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return glCreateProgram;
        }
        Log.d("Load Program", "Linking Failed");
        return 0;
    }

    /**
     * 6408 is GL_RGBA and 5121 is GL_UNSIGNED_BYTE. The buffer must hold width * height packed
     * pixels, and -1 creates a new texture.
     */
    public static int loadTextureFromBuffer(IntBuffer intBuffer, int width, int height, int textureId) {
        int[] textures = new int[1];
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(3553, textures[0]);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, intBuffer);
        } else {
            GLES20.glBindTexture(3553, textureId);
            GLES20.glTexSubImage2D(3553, 0, 0, 0, width, height, 6408, 5121, intBuffer);
            textures[0] = textureId;
        }
        return textures[0];
    }
}
