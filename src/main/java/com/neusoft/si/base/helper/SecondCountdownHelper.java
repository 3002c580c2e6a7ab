package com.neusoft.si.base.helper;

import com.neusoft.sibase4.util.LogUtil;

/**
 * 倒计时器帮助类
 */
public abstract class SecondCountdownHelper {

	private final int count;
	private volatile Thread countdownThread;
	private volatile boolean isActive;
	
	/**
	 * 创建倒计器实例,构造函数
	 * 
	 * @param count 倒计时秒数
	 */
	public SecondCountdownHelper(int count) {
		this.count = count;
	}
	
	/**
	 * 初始化倒计时器，生成倒计时线程
	 * 
	 * @return
	 */
	public SecondCountdownHelper initSecondCountdown() {
		
		// A Thread can be started only once, so restart builds a new one here before starting it.
		countdownThread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Ticks run from count down to 1. With count of zero or less, the finish callback
				// fires at once if the timer is active.
				for (int i = count; i > 0; i--) {
					// stop only silences callbacks; the thread keeps sleeping until the loop ends.
					// A thread that restart has replaced is silenced the same way. Callbacks run on
					// this background thread.
					if(isActive && countdownThread == Thread.currentThread())
						onSecondCountdowning(i);
					
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						LogUtil.e(SecondCountdownHelper.class,e.getMessage());
					}
				}
				if(isActive && countdownThread == Thread.currentThread())
					onSecondCountdownFinish();
				
				if(countdownThread == Thread.currentThread())
					isActive = false;
			}
		});

		return this;
	}

	/**
	 * 开始倒计时
	 * 
	 * @return
	 */
	public SecondCountdownHelper start() {
		
		isActive = true;
		// Fails if initSecondCountdown was never called or if this thread was already started.
		countdownThread.start();

		return this;
	}

	/**
	 * 重启倒计时
	 *  
	 * @return
	 */
	public SecondCountdownHelper restart() {

		isActive = true;
        initSecondCountdown();
		countdownThread.start();

		return this;
	}
	
	/**
	 * 停止倒计时
	 * 
	 * @return
	 */
	public SecondCountdownHelper stop() {
		
		isActive = false;
		
		return this;
	}

	/**
	 * 倒计时每秒的处理方法,由子类实现
	 * 
	 * @param second 当前秒数
	 */
	protected abstract void onSecondCountdowning(int second);

	/**
	 * 倒计时完成的处理方法，由子类实现
	 */
	protected abstract void onSecondCountdownFinish();

}
