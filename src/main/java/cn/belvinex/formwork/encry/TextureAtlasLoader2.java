/*
 * Loads an atlas in two steps that share the data field: getDependencies parses the .atlas file
 * and asks the AssetManager for each page image as a Texture2, and load, run once those are
 * loaded, hangs the loaded textures on the pages and builds the atlas. Because the parsed data
 * waits in a field between the two calls, they must come in that order for one file before another
 * atlas starts.
 */
package cn.belvinex.formwork.encry;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData.Page;
import com.badlogic.gdx.utils.Array;

/**
 * Loads a .atlas file into a TextureAtlas2. Its page images are loaded first, as Texture2, by the
 * same AssetManager.
 */
public class TextureAtlasLoader2 extends SynchronousAssetLoader<TextureAtlas2, AssetLoaderParameters<TextureAtlas2>> {

    TextureAtlasData data;

    public TextureAtlasLoader2(FileHandleResolver resolver) {
        super(resolver);
    }

    @Override
    public TextureAtlas2 load(AssetManager manager, String fileName, FileHandle file, AssetLoaderParameters<TextureAtlas2> parameter) {
        for (Page page : data.getPages()) {
            // Backslashes become slashes, e.g. atlas\pack.png turns into atlas/pack.png, so the
            // key matches the forward-slash path the dependency was registered under.
            page.texture = manager.get(page.textureFile.path().replaceAll("\\\\", "/"), Texture2.class);
        }
        TextureAtlas2 atlas = new TextureAtlas2(data);
        // Dropped once the atlas holds it, so the next getDependencies call parses its own file
        // afresh.
        data = null;
        return atlas;
    }

    @Override
    public Array<AssetDescriptor> getDependencies(String fileName, FileHandle atlasFile, AssetLoaderParameters<TextureAtlas2> parameter) {
        // Page image paths resolve against the atlas file's folder; false leaves the images
        // unflipped.
        data = new TextureAtlasData(atlasFile, atlasFile.parent(), false);
        Array<AssetDescriptor> dependencies = new Array<AssetDescriptor>();
        for (Page page : data.getPages()) {
            dependencies.add(new AssetDescriptor<Texture2>(page.textureFile, Texture2.class));
        }
        return dependencies;
    }
}
