/*
 * Paints a growing pile of random lines on a background thread. Each frame draws one line in a
 * random colour onto an off-screen white bitmap, copies that bitmap to the surface, then sleeps 50
 * ms. resume starts the thread and pause stops and joins it, so pause needs an earlier resume.
 */
package com.obbetro.fangyikan.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

public class DrawView extends SurfaceView implements Runnable
 {
  Thread gameloop=null;
  /**
   * Volatile so the loop thread sees the false written by pause and leaves its while loop.
   */
  volatile Boolean running=false;

  Canvas can;
  Bitmap bitmap;

  AssetManager assets=null;
  BitmapFactory.Options options=null;

  Random r=new Random();

  /**
   * True until the first valid frame, which sizes the bitmap and the point to that canvas; later
   * frames keep drawing onto the same bitmap, so lines accumulate.
   */
  boolean flag=true;
  Point p=new Point();
  Paint paint=new Paint();
  SurfaceHolder surface=getHolder();

  public DrawView(Context context)
   {
    super(context);
    this.assets=context.getAssets();
    options=new BitmapFactory.Options();
    options.inPreferredConfig=Bitmap.Config.ARGB_8888;
   }
  public void pause() {
    running = false;
    // join is retried after each interruption so pause returns only once run has ended.
    while (true) {
      try {
        gameloop.join();
        break;
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

  public void resume()
   {
    running=true;
    gameloop=new Thread(this);
    gameloop.start();
   }
  public void run()
  {
    while (running)
    {
     if(surface.getSurface().isValid())
      {
       Canvas canvas=surface.lockCanvas();
       if(flag)
        {
         paint.setColor(Color.rgb(r.nextInt(256), r.nextInt(256), r.nextInt(256)));
         flag=false;
         bitmap=Bitmap.createBitmap(canvas.getWidth(),canvas.getHeight(),Bitmap.Config.ARGB_8888);
         p.x=canvas.getWidth();
         p.y=canvas.getHeight();
         can=new Canvas();
         can.setBitmap(bitmap);
         can.drawColor(Color.WHITE);
        }
       getNext();
       canvas.drawBitmap(bitmap,0,0,paint);
       surface.unlockCanvasAndPost(canvas);
       try
        {
         Thread.sleep(50);
        }
       catch (InterruptedException e)
        {
         e.printStackTrace();
        }
      }
   }
  }
  private void getNext()
  {
   paint.setColor(Color.rgb(r.nextInt(256),r.nextInt(256),r.nextInt(256)));
   // nextInt needs a positive bound, so a zero-sized canvas would throw; on a 1080x1920 canvas x
   // falls in 0..1079 and y in 0..1919.
   can.drawLine(r.nextInt(p.x),r.nextInt(p.y),r.nextInt(p.x),r.nextInt(p.y),paint);
  }
 }
