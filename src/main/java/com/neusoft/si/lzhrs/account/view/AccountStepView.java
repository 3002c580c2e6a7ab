/*
 * Builds a step-indicator view that shows two or three labelled steps and highlights one of them.
 * The constructor that is called fixes `count`, and `genView` later uses that value to choose the
 * two-step or three-step layout. `genView` inflates that layout and collects its image and text
 * views into parallel lists in on-screen order. It then writes the labels and swaps in a new
 * drawable for the step numbered `n` only, so the other steps keep whatever images the layout
 * gives them.
 */
package com.neusoft.si.lzhrs.account.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.si.lzhrs.R;

import java.util.ArrayList;
import java.util.List;

public class AccountStepView {
    private Context context;
    private String label1;
    private String label2;
    private String label3;
    /**
     * Always 2 or 3, set by the constructor chosen; `genView` has no branch for any other value.
     */
    private int count;
    private List<ImageView> imageViewList;
    private List<TextView> textViewList;
    /**
     * Drawable ids by position: entry 0 is used for step 1, entry 1 for step 2, entry 2 for step
     * 3. The two-step form never reaches entry 2.
     */
    private List<Integer> imagepList;

    public AccountStepView(Context context, String s1, String s2){
        this.context = context;
        this.label1 = s1;
        this.label2 = s2;
        this.count = 2;

        this.imageViewList = new ArrayList<ImageView>();
        this.textViewList = new ArrayList<TextView>();
        imagepList = new ArrayList<Integer>();
        imagepList.add(R.drawable.account_step_1_p);
        imagepList.add(R.drawable.account_step_2_p);
        imagepList.add(R.drawable.account_step_3_p);
    }

    public AccountStepView(Context context, String s1, String s2, String s3){
        this.context = context;
        this.label1 = s1;
        this.label2 = s2;
        this.label3 = s3;
        this.count = 3;

        this.imageViewList = new ArrayList<ImageView>();
        this.textViewList = new ArrayList<TextView>();
        imagepList = new ArrayList<Integer>();
        imagepList.add(R.drawable.account_step_1_p);
        imagepList.add(R.drawable.account_step_2_p);
        imagepList.add(R.drawable.account_step_3_p);
    }

    /**
     * 画面生成
     *
     */
    @SuppressLint("InflateParams")
    public View genView(int n){
        View view = null;
        if( count == 2){
            // The two-step layout uses its own view ids (`imageView21`, `textView21` and so on),
            // distinct from those in the three-step layout.
            view = LayoutInflater.from(context).inflate(R.layout.view_account_step2, null);
            imageViewList.add((ImageView)view.findViewById(R.id.imageView21));
            imageViewList.add((ImageView)view.findViewById(R.id.imageView22));
            textViewList.add((TextView)view.findViewById(R.id.textView21));
            textViewList.get(0).setText(label1);
            textViewList.add((TextView)view.findViewById(R.id.textView22));
            textViewList.get(1).setText(label2);
        }
        if( count == 3){
            view = LayoutInflater.from(context).inflate(R.layout.view_account_step3, null);
            imageViewList.add((ImageView)view.findViewById(R.id.imageView1));
            imageViewList.add((ImageView)view.findViewById(R.id.imageView2));
            imageViewList.add((ImageView)view.findViewById(R.id.imageView3));
            textViewList.add((TextView)view.findViewById(R.id.textView1));
            textViewList.get(0).setText(label1);
            textViewList.add((TextView)view.findViewById(R.id.textView2));
            textViewList.get(1).setText(label2);
            textViewList.add((TextView)view.findViewById(R.id.textView3));
            textViewList.get(2).setText(label3);
        }
        // `n` is 1-based and must lie between 1 and `count`. For example, `genView(2)` on a
        // three-label instance sets `imageView2` to `account_step_2_p`, while `genView(3)` on a
        // two-label instance goes past the end of `imageViewList` and throws.
        imageViewList.get(n-1).setImageDrawable(context.getResources().getDrawable(imagepList.get(n-1)));
        return view;
    }
}
