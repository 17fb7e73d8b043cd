/*
 * Draws a number as digit sprites cut side by side from one font region, with an optional
 * indicator sprite placed according to align. The number itself lives in a CountingText: setValue
 * and restartTimer call its countTo with the target, setValueAnimated sets its animated mode, and
 * every draw reads text.getText(), so what appears follows that text rather than value directly.
 * act forwards delta through e() to the indicator and every digit, and each layout branch calls
 * one of the three drawDigits helpers, which all draw only the characters '0' to '9'.
 */
package com.game.ui;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.u_2;

public class NumberDisplay extends UiActor {
   protected Sprite indicator;
   protected Sprite[] digits;
   /**
    * Target handed to text.countTo and compared in isFinished.
    */
   private int value;
   /**
    * Span the CENTER and LEFT_RIGHT layouts place digits within; reset returns it to 0.
    */
   private float width;
   private boolean animating;
   protected Align align;
   /**
    * Checked by LEFT, LEFT_RIGHT, V_SHOW_LEFT and TOP_BOTTOM, which then dereference indicator, so
    * setIndicator must have run before showIndicator sets this.
    */
   protected boolean hasIndicator;
   protected CountingText text;
   /**
    * Read only by the LEFT, V_SHOW_LEFT and TOP_BOTTOM layouts; the others draw digits regardless.
    */
   protected boolean textVisible;

   /**
    * widths needs at least ten entries; every digit is cut at y 0 with the same height.
    */
   public NumberDisplay(TextureRegion font, int[] widths, int height, int startX) {
      this.digits = new Sprite[10];
      this.value = 0;
      this.width = 0.0F;
      this.animating = false;
      this.align = Align.LEFT;
      this.hasIndicator = false;
      this.text = new CountingText("");
      this.textVisible = true;
      int offset = 0;

      // the ten digits lie side by side in the region
      for(int i = 0; i < 10; ++i) {
         // startX is where digit 0 starts; e.g. start 5 and widths 8,10 put digit 1 at x 13.
         this.digits[i] = new Sprite(font, offset + startX, 0, widths[i], height);
         offset += widths[i];
      }

   }

   /**
    * Copies only the digit sprites, each into a new Sprite; value, alignment, indicator and text
    * start fresh rather than from cpy.
    */
   public NumberDisplay(NumberDisplay cpy) {
      this.digits = new Sprite[10];
      this.value = 0;
      this.width = 0.0F;
      this.animating = false;
      this.align = Align.LEFT;
      this.hasIndicator = false;
      this.text = new CountingText("");
      this.textVisible = true;

      for(int i = 0; i < 10; ++i) {
         this.digits[i] = new Sprite((TextureRegion)cpy.digits[i]);
      }

   }

   /**
    * Draws each character with code 48 to 57 at a fixed step of digit 0's o() times scale and
    * skips others without advancing, so "1,000" draws four digits side by side; returns the total
    * advance.
    */
   private float drawDigitsLeftToRight(u_2 batch, String text, float x, float y) {
      float xOffset = 0.0F;
      float digitWidth = this.digits[0].o();
      digitWidth *= scale;

      for(int i = 0; i < text.length(); ++i) {
         int digit = text.charAt(i);
         if(digit >= 48 && digit <= 57) {
            this.digits[digit - 48].b(x + xOffset, y);
            this.digits[digit - 48].a(batch);
            xOffset += digitWidth;
         }
      }

      return xOffset;
   }

   public final float drawDigitsCentered(u_2 batch, String text, float x, float y) {
      // The start offset counts every character, digit or not, at half of digit 0's d(), so "12"
      // with d() 10 starts at x - 10; each digit then advances by its own o(), unscaled, and the
      // return is the end offset from x.
      float xOffset = 0.0F - text.length() * this.digits[0].d() / 2.0F;

      for(int i = 0; i < text.length(); ++i) {
         int digit = text.charAt(i);
         if(digit >= 48 && digit <= 57) {
            float digitWidth = this.digits[digit - 48].o();
            this.digits[digit - 48].b(x + xOffset, y);
            this.digits[digit - 48].a(batch);
            xOffset += digitWidth;
         }
      }

      return xOffset;
   }

   @Override
   public void act(float delta) {
      super.act(delta);
      if(this.indicator != null) {
         this.indicator.e(delta);
      }

      for(int i = 0; i < 10; ++i) {
         this.digits[i].e(delta);
      }

   }

   /**
    * Unlike setValue, this never calls countTo; with animated false the value goes to
    * text.setValue at once.
    */
   public final void setValueAnimated(int value, boolean animated) {
      this.value = value;
      this.text.setAnimated(animated);
      if(!animated) {
         this.text.setValue(value);
      }

   }

   @Override
   public void draw(b color) {
      for(int i = 0; i < 10; ++i) {
         this.digits[i].a(color);
      }

      if(this.hasIndicator && this.indicator != null) {
         this.indicator.a(color);
      }

   }

   /**
    * Also replaces the current alignment, so call setAlign afterwards to use another layout.
    */
   public final void setIndicator(Sprite region, Align align) {
      this.indicator = region;
      this.hasIndicator = true;
      this.align = align;
   }

   @Override
   public void draw(u_2 batch) {
      float offsetX = 0.0F;
      float offsetY = 0.0F;
      if(this.align == Align.LEFT) {
         float indicatorWidth;
         if(this.hasIndicator) {
            this.indicator.b(this.x, this.y);
            this.indicator.a(batch);
            // Digits start 2 past the indicator's d(), and offsetY centres them on it: indicator
            // e() 30 and digit e() 20 give y + 5.
            indicatorWidth = offsetX + this.indicator.d() + 2.0F;
            offsetY = (this.indicator.e() - this.digits[0].e()) / 2.0F;
         } else {
            indicatorWidth = offsetX;
         }

         if(this.textVisible) {
            this.drawDigitsLeftToRight(batch, this.text.getText(), indicatorWidth + this.x, offsetY + this.y);
         }
      } else {
         float textWidth;
         float textOffset;
         if(this.align == Align.V_SHOW_LEFT) {
            if(this.hasIndicator) {
               this.indicator.b(this.x, this.y);
               this.indicator.a(batch);
            }

            if(this.textVisible) {
               // The column starts 2 plus digit 0's d() below y and steps downward from there.
               this.drawDigitsVertical(batch, this.text.getText(), this.x, this.y - this.digits[0].d() - 2.0F);
            }
         } else if(this.align == Align.CENTER) {
            textOffset = 0.0F;
            // Centres within width: width 100, three characters and d() 10 start the digits at x +
            // 35; the indicator is not drawn here.
            textWidth = (this.width - this.text.getText().length() * this.digits[0].d()) / 2.0F;
            this.drawDigitsLeftToRight(batch, this.text.getText(), textWidth + this.x, textOffset + this.y);
         } else if(this.align == Align.LEFT_RIGHT) {
            if(this.hasIndicator) {
               this.indicator.b(this.x, this.y);
               this.indicator.a(batch);
            }

            // Right-aligns to x plus width; digits are centred vertically on a shown indicator.
            textWidth = this.width - this.text.getText().length() * this.digits[0].d();
            textOffset = this.hasIndicator ? (this.indicator.e() - this.digits[0].e()) / 2.0F : 0.0F;
            this.drawDigitsLeftToRight(batch, this.text.getText(), textWidth + this.x, textOffset + this.y);
         } else if(this.align == Align.TOP_BOTTOM) {
            if(this.textVisible) {
               this.drawDigitsCentered(batch, this.text.getText(), this.x, this.y);
               offsetY = 2.0F;
            }

            // A shown indicator sits centred on x and below y, 2 lower when digits are drawn
            // above it.
            if(this.hasIndicator) {
               float indicatorWidth = this.indicator.d();
               this.indicator.b(this.x - indicatorWidth / 2.0F, this.y - offsetY - this.indicator.e());
               this.indicator.a(batch);
            }
         } else if(this.align == Align.V_SHOW) {
            textOffset = 0.0F;
            // Tests indicator itself rather than hasIndicator, so a set indicator is drawn even
            // after reset; the column is shifted by half the difference in d() to centre it.
            if(this.indicator != null) {
               this.indicator.b(this.x, this.y);
               this.indicator.a(batch);
               textOffset = (this.indicator.d() - this.digits[0].d()) / 2.0F;
            }

            this.drawDigitsVertical(batch, this.text.getText(), textOffset + this.x, this.y - this.digits[0].d() - 2.0F);
         }
      }

   }

   public final void setAlign(Align align) {
      this.align = align;
   }

   public final float drawDigitsVertical(u_2 batch, String text, float x, float y) {
      float yOffset = 0.0F;
      // Steps down by digit 0's o() times scale per digit, skipping non-digit characters; returns
      // the total drop.
      float digitHeight = this.digits[0].o();
      digitHeight *= scale;

      for(int i = 0; i < text.length(); ++i) {
         int digit = text.charAt(i);
         if(digit >= 48 && digit <= 57) {
            this.digits[digit - 48].b(x, y - yOffset);
            this.digits[digit - 48].a(batch);
            yOffset += digitHeight;
         }
      }

      return yOffset;
   }

   @Override
   public void reset() {
      super.reset();
      this.hasIndicator = false;
      this.animating = false;
      this.value = 0;
      this.width = 0.0F;
      this.textVisible = true;
   }

   public final TextureRegion getDigit(int index) {
      // Returns the stored sprite itself, so changes show in later draws; index must be 0 to 9.
      return this.digits[index];
   }

   public final void setValue(int value) {
      this.value = value;
      this.text.countTo(this.value);
   }

   public final void rotateDigits() {
      for(int i = 0; i < 10; ++i) {
         this.digits[i].c(-90.0F);
      }

   }

   public final void showIndicator() {
      this.hasIndicator = true;
   }

   public final void restartTimer() {
      this.text.countTo(this.value);
   }

   public final boolean isFinished() {
      // Compares with >=, so a text value of 50 against a target of 20 counts as finished.
      return this.text.getValue() >= this.value;
   }

   public final float getDigitWidth() {
      // Digit 0's d(), the per-character step the layouts use.
      return this.digits[0].d();
   }

   public final void resetTimer() {
      this.text.reset();
   }
}
