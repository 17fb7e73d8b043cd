// Stand-in for the tween engine: base of tweens and timelines; after its delay it runs over the time that
// its manager k hands on, and calls its callback m with type 8 when complete.
package a.a;

public abstract class a_2 {
   private float delay;
   private boolean started;
   private boolean finished;
   private boolean paused;
   private int triggers = 8;
   private m callback;

   public a_2 a(int triggers) {
      this.triggers = triggers;
      return this;
   }

   public a_2 a(m callback) {
      this.callback = callback;
      return this;
   }

   public a_2 a(k manager) {
      manager.add(this);
      return this;
   }

   public a_2 d(float delay) {
      this.delay += delay;
      return this;
   }

   public void f() {
      this.paused = true;
   }

   public void g() {
      this.paused = false;
   }

   public boolean m() {
      return this.paused;
   }

   boolean isFinished() {
      return this.finished;
   }

   // Advances by delta; returns the time left over once finished, or -1 while it still runs.
   float update(float delta) {
      if(this.finished) return delta;
      if(this.paused) return -1.0F;
      if(this.delay > delta) {
         this.delay -= delta;
         return -1.0F;
      }
      delta -= this.delay;
      this.delay = 0.0F;
      if(!this.started) {
         this.started = true;
         this.begin();
      }
      float left = this.run(delta);
      if(left < 0.0F) return -1.0F;
      this.finished = true;
      if(this.callback != null && (this.triggers & 8) != 0) {
         this.callback.a(8, this);
      }
      return left;
   }

   abstract void begin();

   abstract float run(float delta);
}
