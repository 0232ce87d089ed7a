/*
 * A search box widget that inflates search_bar into itself, styles the input and background from
 * XML attributes with resource-color defaults, and reports events to a ResultCallback. A search
 * can be started from the keyboard's action or from the visible search button; both hide the soft
 * keyboard first and pass the untrimmed text to onSearch. Emptying the field by any means hides
 * the clear button and calls onSearchClear. The listener is read when each event happens, so
 * setSearchListener may be called at any time after construction. The setters override the XML
 * values directly on the child views.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnorix.admin.commons.listener.SimpleTextWatcher;
import com.solnorix.phantom.plugin.consignorbusiness.ConsignorBusinessAttrs;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.callback.ResultCallback;

/**
 * <h3>搜索栏</h3>
 * <p/>
 * <ul>
 * <li>显示搜索栏</li>
 * <li>设置背景色：setSearchViewBackgroundColor(int color)</li>
 * <li>设置背景：setSearchViewBackgroundDrawable(int drawable)</li>
 * <li>设置提示文字：setInputHint(CharSequence text)</li>
 * <li>设置提示文字颜色：setInputHintColor(int color)</li>
 * <li>设置搜索内容颜色：setInputTextColor(int color)</li>
 * <li>设置搜索内容大小：setInputTextSize(float size)</li>
 * <li>设置输入类型：setInputType(int type)</li>
 * <li>设置最多可输入字数：setSearchTextMaxLength(int maxLength)</li>
 * <li>输入回调：setSearchListener()</li>
 * <li>获取当前输入内容：getSearchText()</li>
 * <li>设置搜索内容：setSearchText(String text)</li>
 * <li>修改中间按钮样式：in search_bar.xml</li>
 * </ul>
 */
public class SearchBar extends FrameLayout {

    /**
     * This is the constructor's context, used later for resources in setSearchViewBackgroundColor
     * and setSearchViewBackgroundDrawable.
     */
    private Context context = null;
    private RelativeLayout searchLayout = null;
    private EditText searchEdit = null;
    private ImageView clearButton = null;
    private TextView searchButton = null;


    /**
     * Fetched once in initView and shared by the keyboard-action, clear and search-button
     * handlers.
     */
    private InputMethodManager inputMethodManager;

    /**
     * May be null; every callback site checks it before calling.
     */
    private ResultCallback searchListener = null;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * The annotation only tells lint about the getColor(int, Theme) call, which runs only inside
     * the SDK_INT >= M check.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void initView(Context context, AttributeSet attrs) {

        this.context = context;
        this.inputMethodManager = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // inflate searchbar
        inflate(this.context, R.layout.search_bar, this);

        // The search_bar layout must contain these ids with these view types, or the casts fail.
        searchLayout = (RelativeLayout) findViewById(R.id.sv_layout);
        searchEdit = (EditText) findViewById(R.id.et_search);
        clearButton = (ImageView) findViewById(R.id.iv_clear_search);
        searchButton = (TextView) findViewById(R.id.tv_search);

        // This must run after the lookups above, because the listeners are attached to those
        // fields.
        setListeners();

        // init some params
        TypedArray typedArray = this.context.obtainStyledAttributes(attrs, ConsignorBusinessAttrs.Styleable.SearchBar);
        // With null attrs, as from the one-argument constructor, each get call below returns its
        // default.
        if (typedArray != null) {
            // Both branches use the same default colors; the first resolves them against the
            // context theme, the second through ContextCompat on older platforms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Resources.Theme theme = this.context.getTheme();
                searchLayout.setBackgroundColor(typedArray.getColor(ConsignorBusinessAttrs.Styleable.SearchBar_colorBackground,
                                                                    getResources().getColor(R.color.mc4, theme)));
                // getString returns null when the attribute is absent, which leaves the field with
                // no hint.
                searchEdit.setHint(typedArray.getString(ConsignorBusinessAttrs.Styleable.SearchBar_searchHint));
                searchEdit.setHintTextColor(typedArray.getColor(ConsignorBusinessAttrs.Styleable.SearchBar_hintColor,
                                                                getResources().getColor(R.color.ac7, theme)));
                searchEdit.setTextColor(typedArray.getColor(ConsignorBusinessAttrs.Styleable.SearchBar_searchTextColor,
                                                            getResources().getColor(R.color.mc2, theme)));
            } else {
                searchLayout.setBackgroundColor(typedArray.getColor(ConsignorBusinessAttrs.Styleable.SearchBar_colorBackground,
                                                                    ContextCompat.getColor(context, R.color.mc4)));
                searchEdit.setHint(typedArray.getString(ConsignorBusinessAttrs.Styleable.SearchBar_searchHint));
                searchEdit.setHintTextColor(typedArray.getColor(ConsignorBusinessAttrs.Styleable.SearchBar_hintColor,
                                                                ContextCompat.getColor(context, R.color.ac7)));
                searchEdit.setTextColor(typedArray.getColor(ConsignorBusinessAttrs.Styleable.SearchBar_searchTextColor,
                                                            ContextCompat.getColor(context, R.color.mc2)));
            }
            // Text size and input type don't depend on the platform version, so both branches share them.
            searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(ConsignorBusinessAttrs.Styleable.SearchBar_searchTextSize,
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, getResources().getDisplayMetrics())));
            // If the attribute is absent, the field accepts plain text.
            searchEdit.setInputType(typedArray.getInt(ConsignorBusinessAttrs.Styleable.SearchBar_searchInputType, InputType.TYPE_CLASS_TEXT));

            // showSearch values: 0, the default, shows the button; 1 hides it but keeps its space;
            // 2 removes it from layout. Any other value leaves the visibility set by the layout.
            switch (typedArray.getInt(ConsignorBusinessAttrs.Styleable.SearchBar_showSearch, 0)) {
                case 0:
                    searchButton.setVisibility(VISIBLE);
                    break;
                case 1:
                    searchButton.setVisibility(INVISIBLE);
                    break;
                case 2:
                    searchButton.setVisibility(GONE);
                    break;
                default:
                    break;

            }

            // The TypedArray is returned to the pool here, so no attribute may be read after this
            // line.
            typedArray.recycle();
        }
    }

    private void setListeners() {

        // 输入监听，输入为空时改变样式，并回调
        searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for programmatic clears, such as the clear button's setText("")
                // or setSearchText(null), so those also reach onSearchClear.
                if (TextUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(GONE);
                    if (searchListener != null) {
                        searchListener.onSearchClear();
                    }
                } else {
                    clearButton.setVisibility(VISIBLE);
                }
            }
        });

        // 键盘搜索按钮监听
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null when the action comes from the soft keyboard's action button. A
                // hardware Enter sends both DOWN and UP, and only DOWN triggers a search, so one
                // press gives one search; the UP event is not consumed.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Called with no arguments, isActive reports whether any view is currently
                    // served by the input method.
                    if (inputMethodManager.isActive()) {
                        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    if (searchListener != null) {
                        // The text is passed untrimmed, so " abc " reaches onSearch with its
                        // spaces, unlike getSearchText.
                        searchListener.onSearch(searchEdit.getText().toString());
                    }

                    return true;
                }

                return false;
            }
        });

        // 删除按钮监听
        clearButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which hides this button and calls
                // onSearchClear.
                searchEdit.setText("");
                searchEdit.requestFocus();
                // toggleSoftInput flips the keyboard's current state, so when the keyboard is
                // already showing, this call may hide it.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });

        // 显示的搜索按钮监听
        searchButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // This uses the same steps as the keyboard action, so both ways of searching
                // behave alike.
                if (inputMethodManager.isActive()) {
                    inputMethodManager.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }

                if (searchListener != null) {
                    searchListener.onSearch(searchEdit.getText().toString());
                }
            }
        });
    }

    /**
     * 设置输入类型
     */
    public void setInputType(int inputType) {
        searchEdit.setInputType(inputType);
    }

    /**
     * 设置提示文字
     */
    public void setInputHint(CharSequence hint) {
        searchEdit.setHint(hint);
    }

    /**
     * 设置提示文字颜色
     */
    public void setInputHintColor(int color) {
        searchEdit.setHintTextColor(color);
    }

    /**
     * 设置输入文字颜色
     */
    public void setInputTextColor(int color) {
        searchEdit.setTextColor(color);
    }

    /**
     * 设置输入文字大小
     */
    public void setInputTextSize(float size) {
        // Here the size is taken in sp, whereas the XML searchTextSize is a dimension that is
        // applied in pixels.
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * 设置背景颜色
     */
    public void setSearchViewBackgroundColor(int color) {
        // This takes a color resource id, whereas setInputHintColor and setInputTextColor take
        // packed color values.
        searchLayout.setBackgroundColor(context.getResources().getColor(color));
    }

    /**
     * 设置背景图片
     */
    public void setSearchViewBackgroundDrawable(int drawable) {
        // This takes a drawable resource id and resolves it through the stored context.
        searchLayout.setBackgroundDrawable(context.getResources().getDrawable(drawable));
    }

    /**
     * 设置可输入字数
     */
    public void setSearchTextMaxLength(int length) {
        // This replaces every existing input filter with a single LengthFilter. The filter acts
        // only on new edits, so text that is already longer is not cut.
        searchEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(length)
        });
    }

    /**
     * 设置监听
     */
    public void setSearchListener(ResultCallback listener) {
        this.searchListener = listener;
    }

    /**
     * 获取当前搜索的内容
     */
    public String getSearchText() {
        // The text is trimmed, so " abc " gives "abc".
        return searchEdit.getText().toString().trim();
    }


    /**
     * 设置搜索框显示的内容
     */
    public void setSearchText(String text) {
        // A null or empty text becomes "", which fires the watcher and so calls onSearchClear.
        if (!TextUtils.isEmpty(text))
            searchEdit.setText(text);
        else
            searchEdit.setText("");
    }
}
