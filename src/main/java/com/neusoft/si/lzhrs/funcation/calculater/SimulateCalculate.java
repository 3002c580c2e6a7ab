/*
 * Screen that multiplies a salary by 20 and by a proportion, divides by 10000, and shows the
 * amount in a dialog when the button is pressed. onCreate inflates the layout and then runs
 * initView, initData and initEvent in that order. The order matters because initData sets input
 * types, and initEvent attaches the listener, on the views that initView has just looked up.
 */
package com.neusoft.si.lzhrs.funcation.calculater;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.si.lzhrs.R;
import com.neusoft.sibase4.ui.activity.SiActivity;

public class SimulateCalculate extends SiActivity{
	private TextView TextSalary,TextProportion;
	private Button calculateBtn;
	/**
	 * Holds the last computed amount; it is only read to build the dialog message.
	 */
	private double calculateResult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simulate_calculate);
		initView();
		initData();
		initEvent();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home item is the up arrow that initData enables; it acts as back, and the event
		// still goes on to super, whose result is returned.
		if(item.getItemId() ==android.R.id.home){
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initView() {
		TextSalary = (TextView) findViewById(R.id.salaryEdit);
		TextProportion = (TextView) findViewById(R.id.proportionEdit);
		calculateBtn = (Button) findViewById(R.id.calculate);		
	}

	@Override
	protected void initData() {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setTitle("模拟计算");
		// Both fields get the number input class, so the keyboard offers digits.
		TextSalary.setInputType(InputType.TYPE_CLASS_NUMBER);
		TextProportion.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	@Override
	protected void initEvent() {
		calculateBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				String salary = TextSalary.getText().toString();
				String proportion = TextProportion.getText().toString();
				// Empty text in either field stops the calculation with a short toast, and no
				// dialog opens.
				if(salary.equals("")||proportion.equals("")){
					Toast.makeText(getApplication(), "工资和比例不能为空！", Toast.LENGTH_SHORT).show();
				}else{
					// The whole product is worked out as a long and divided once, so the shown amount
					// is the exact decimal: salary 1234 and proportion 3 give 1234*20*3/10000=7.404.
					calculateResult = (long) Integer.valueOf(salary)*20*Integer.valueOf(proportion)/10000.0;
					// The dialog's only button just dismisses it, so nothing else reacts to the
					// shown result.
					AlertDialog.Builder builder = new AlertDialog.Builder(SimulateCalculate.this);
					builder.setMessage("应缴金额："+calculateResult+"元");
					builder.setTitle("模拟计算");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					builder.create().show();
				}
			}
		});		
	}	
}
