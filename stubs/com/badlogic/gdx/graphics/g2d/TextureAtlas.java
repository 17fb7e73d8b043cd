// Stand-in for the engine: named regions of page images, read from a text atlas file (page.png, then
// each region name with indented "xy: x, y" and "size: w, h" lines).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.GdxRuntimeException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
   private final Map<String, TextureRegion> regions = new HashMap<>();

   public TextureAtlas() {
   }

   public TextureAtlas(FileHandle file) {
      String dir = file.path().substring(0, file.path().lastIndexOf('/') + 1);
      Texture page = null;
      String name = null;
      int[] rect = new int[4];
      try (BufferedReader in = new BufferedReader(new InputStreamReader(file.read()))) {
         for(String line = in.readLine(); ; line = in.readLine()) {
            boolean header = line == null || (line.length() > 0 && !Character.isWhitespace(line.charAt(0)));
            if(header && name != null) {
               TextureRegion region = new TextureRegion(page, rect[0], rect[1], rect[2], rect[3]);
               region.name = name;
               // A repeated name replaces the earlier region, whereas libGDX's findRegion returns
               // the first region with that name.
               this.regions.put(name, region);
               name = null;
            }
            if(line == null) {
               break;
            }
            String text = line.trim();
            if(header && text.endsWith(".png")) {
               page = new Texture(Gdx.files.internal(dir + text));
            } else if(header && !text.contains(":")) {
               name = text;
               rect = new int[4];
            } else if(!header && (text.startsWith("xy:") || text.startsWith("size:"))) {
               String[] v = text.substring(text.indexOf(':') + 1).split(",");
               int at = text.startsWith("xy:") ? 0 : 2;
               rect[at] = Integer.parseInt(v[0].trim());
               rect[at + 1] = Integer.parseInt(v[1].trim());
            }
         }
      } catch (IOException e) {
         throw new GdxRuntimeException("Error reading atlas: " + file.path(), e);
      }
   }

   public Sprite createSprite(String name) {
      TextureRegion region = this.regions.get(name);
      return region == null ? null : new Sprite(region);
   }

   public TextureRegion findRegion(String name) {
      return this.regions.get(name);
   }

   public void dispose() {
   }
}
