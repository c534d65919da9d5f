package cn.belvinex.formwork.encry;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;

/**
 * Each constructor hands its arguments straight to Texture and adds nothing further.
 */
public class Texture2 extends Texture {

    /**
     * Creates a new Texture from the provided {@link FileHandle}.
     */
    public Texture2(FileHandle internalFileHandle) {
        super(internalFileHandle);
    }

    /**
     * Creates a new Texture from the given Pixmap.
     */
    public Texture2(Pixmap pixmap) {
        super(pixmap);
    }

    public Texture2(TextureData data) {
        super(data);
    }

    /**
     * Creates a new Texture from the provided {@link FileHandle}, with the given Format. This will instantiate a
     * {@link TextureData} via {@link TextureData.Factory#loadFromFile(FileHandle, Pixmap.Format, boolean)}.
     */
    public Texture2(FileHandle internalFileHandle, Pixmap.Format format, boolean useMipMaps) {
        // Goes through the TextureData constructor so that the factory decides how the file is
        // loaded with the given format and mipmap setting.
        this(TextureData.Factory.loadFromFile(internalFileHandle, format, useMipMaps));
    }
}
