/*
 * Wraps OpenGL ES 2.0 calls that create or refill 2D textures from a Bitmap or a pixel buffer, and
 * that compile and link shader programs. Every method issues GL calls, so it needs a current GL
 * context on the calling thread. The texture loaders treat -1 as "create a new texture" and any
 * other id as "overwrite that texture in place". The shader helpers log and return 0 on failure.
 */
package unnamed;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.nio.IntBuffer;

public class GlHelper {

    /**
     * Returns the new or reused texture id. A new texture takes its size and format from the
     * bitmap. A refill with texSubImage2D writes from the origin and does not resize, so the
     * bitmap must fit inside the existing texture.
     */
    public static int loadTexture(Bitmap bitmap, int textureId, boolean recycle) {
        int[] textures = new int[1];
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            // The mag/min filters are set to GL_LINEAR and the S/T wraps to GL_CLAMP_TO_EDGE.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            // GLES 2.0 only samples non-power-of-two textures with non-mipmap filtering and
            // CLAMP_TO_EDGE wrapping, so these settings let bitmaps of any size be used.
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
            textures[0] = textureId;
        }
        // Recycling comes after the upload, which has already copied the pixels into GL; the
        // bitmap cannot be used afterwards.
        if (recycle) {
            bitmap.recycle();
        }
        return textures[0];
    }

    /**
     * Returns the shader handle, or 0 after logging the info log when compilation fails.
     */
    public static int compileShader(String source, int shaderType) {
        int[] compileStatus = new int[1];
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        // A nonzero GL_COMPILE_STATUS means success.
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
        if (compileStatus[0] != 0) {
            return shader;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Compilation\n");
        sb.append(GLES20.glGetShaderInfoLog(shader));
        Log.d("Load Shader Failed", sb.toString());
        return 0;
    }

    /**
     * Returns 0 if either shader or the link fails.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int[] linkStatus = new int[1];
        // Each stage is checked before the next, so a failed compile returns before any program
        // object is created.
        int vertexShader = compileShader(vertexSource, GLES20.GL_VERTEX_SHADER);
        if (vertexShader == 0) {
            Log.d("Load Program", "Vertex Shader Failed");
            return 0;
        }
        int fragmentShader = compileShader(fragmentSource, GLES20.GL_FRAGMENT_SHADER);
        if (fragmentShader == 0) {
            Log.d("Load Program", "Fragment Shader Failed");
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // The shaders stay attached, so deleting them only flags them until the program is
        // deleted.
        if (linkStatus[0] > 0) {
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            return program;
        }
        Log.d("Load Program", "Linking Failed");
        return 0;
    }

    /**
     * The buffer must hold width * height packed RGBA pixels, and -1 creates a new texture.
     */
    public static int loadTextureFromBuffer(IntBuffer intBuffer, int width, int height, int textureId) {
        int[] textures = new int[1];
        if (textureId == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer);
        } else {
            // The refill writes from the origin without resizing, so width and height must not
            // exceed the existing texture's size.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer);
            textures[0] = textureId;
        }
        return textures[0];
    }
}
