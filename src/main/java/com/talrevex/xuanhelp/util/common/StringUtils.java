/*
 * Splits rich-text strings into runs of plain text and custom img, prd or edit tags, reads single
 * attributes out of such tags, and builds keyword-highlighted text. The cut methods walk regex
 * matches left to right and return text and tag pieces in their original order. The get methods
 * then read one attribute from a tag string, such as one of those pieces. No state is kept, and
 * every call compiles its patterns anew.
 */
package com.talrevex.xuanhelp.util.common;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.talrevex.xuanhelp.util.LogUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串操作工具包
 * 
 */
public class StringUtils {

	/**
	 * 正则，分割<img> 标签和其他字符
	 * 
	 * @param inputContent
	 * @return
	 */
	public static ArrayList<String> cutStringInternetByImgTag(
			String inputContent) {
		ArrayList<String> resultList = new ArrayList<String>();
		// Lazy quantifiers keep each match to a single tag, and the src value must be in double
		// quotes for the tag to match.
		String regext = "<img.*?src=\\\"(.*?)\\\".*?>|<prd.*?src=\\\"(.*?)\\\".*?>";

		Pattern p = Pattern.compile(regext);
		Matcher m = p.matcher(inputContent);

		int start = 0;
		while (m.find()) {
			// Text before a match is added only when it is non-empty, so a tag at index 0 or two
			// adjacent tags give no empty pieces. For example, a<img src="x">b yields a, then the
			// tag, then b.
			if (m.start() > start) {
				resultList.add(inputContent.substring(start, m.start()));
				LogUtil.e("fdsafasfasfds", inputContent.substring(start, m.start()));

			}
			resultList.add(inputContent.substring(m.start(), m.end()));
			LogUtil.e("fdsafasfasfds1", inputContent.substring(m.start(), m.end()));
			start = m.end();
		}

		// This adds the text after the last tag. For an empty input the list stays empty.
		if (start != inputContent.length()) {
			resultList.add(inputContent.substring(start, inputContent.length()));
		}
		return resultList;
	}

	/**
	 * 正则，分割<img> 标签和其他字符
	 * 
	 * @param inputContent
	 * @return
	 */
	public static ArrayList<String> cutStringByImgTag(String inputContent) {
		ArrayList<String> resultList = new ArrayList<String>();

		// The split is the same as in cutStringInternetByImgTag, except the image branch expects a
		// space between < and img.
		String regext = "< img.*?src=\\\"(.*?)\\\".*?>|<prd.*?src=\\\"(.*?)\\\".*?>";

		Pattern p = Pattern.compile(regext);
		Matcher m = p.matcher(inputContent);

		int start = 0;
		while (m.find()) {
			if (m.start() > start) {
				resultList.add(inputContent.substring(start, m.start()));
				LogUtil.e("fdsafasfasfds", inputContent.substring(start, m.start()));

			}
			resultList.add(inputContent.substring(m.start(), m.end()));
			LogUtil.e("fdsafasfasfds1", inputContent.substring(m.start(), m.end()));
			start = m.end();
		}

		if (start != inputContent.length()) {
			resultList.add(inputContent.substring(start, inputContent.length()));
		}
		return resultList;
	}

	/**
	 * 正则，分割<prd> 标签和其他字符
	 * 
	 * @param inputContent
	 * @return
	 */
	public static ArrayList<String> cutStringByImProductTag(String inputContent) {
		ArrayList<String> resultList = new ArrayList<String>();
		// Only prd tags split the text, so any img tags stay inside the text pieces.
		String regext = "<prd.*?src=\\\"(.*?)\\\".*?>";

		Pattern p = Pattern.compile(regext);
		Matcher m = p.matcher(inputContent);

		int start = 0;
		while (m.find()) {
			if (m.start() > start) {
				resultList.add(inputContent.substring(start, m.start()));
			}
			resultList.add(inputContent.substring(m.start(), m.end()));
			start = m.end();
		}

		if (start != inputContent.length()) {
			resultList.add(inputContent.substring(start, inputContent.length()));
		}
		return resultList;
	}

	/**
	 * 正则，分割<edit> 标签和其他字符
	 * 
	 * @param inputContent
	 * @return
	 */
	public static ArrayList<String> cutEditText(String inputContent) {
		ArrayList<String> resultList = new ArrayList<String>();
		// Edit tags are recognised only when they carry a double-quoted text attribute.
		String regext = "<edit.*?text=\\\"(.*?)\\\".*?>";

		Pattern p = Pattern.compile(regext);
		Matcher m = p.matcher(inputContent);

		int start = 0;
		while (m.find()) {
			if (m.start() > start) {
				resultList.add(inputContent.substring(start, m.start()));
			}
			resultList.add(inputContent.substring(m.start(), m.end()));
			start = m.end();
		}

		if (start != inputContent.length()) {
			resultList.add(inputContent.substring(start, inputContent.length()));
		}

		return resultList;
	}

	/**
	 * 获取网络图片地址
	 * 
	 * @param imgInternetStr
	 * @return
	 */
	public static String getImgInternetSrc(String imgInternetStr) {
		String regex;
		String src = null;
		// Group 2 captures what lies between the tag name and its closing form (/>, ></ img> or
		// >), and src is searched for only inside it.
		regex = "<(img|IMG)(.*?)(/>|></ img>|>)";
		Pattern pa = Pattern.compile(regex);
		Matcher ma = pa.matcher(imgInternetStr);
		boolean result1 = ma.find();
		if (result1) {
			// Each later tag overwrites src, so the src of the last tag that has one is returned,
			// or null when none has one. For example, <img src='a.png'/> gives group 2 as "
			// src='a.png'" and the result a.png.
			while (result1) {
				// The opening and closing quotes may each be single or double, independently of
				// each other.
				Matcher m2 = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')")
						.matcher(ma.group(2));
				if (m2.find()) {
					src = m2.group(3);
				}
				result1 = ma.find();
			}
		}
		return src;
	}

	/**
	 * 获取图片地址
	 * 
	 * @param imgStr
	 * @return
	 */
	public static String getImgSrc(String imgStr) {
		String regex;
		String src = null;
		// This works like getImgInternetSrc, but the tag must be written with a space after <.
		regex = "< (img|IMG)(.*?)(/>|></ img>|>)";
		Pattern pa = Pattern.compile(regex);
		Matcher ma = pa.matcher(imgStr);
		boolean result1 = ma.find();
		if (result1) {
			while (result1) {
				Matcher m2 = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')")
						.matcher(ma.group(2));
				if (m2.find()) {
					src = m2.group(3);
				}
				result1 = ma.find();
			}
		}
		return src;
	}// end getImgSrc()

	/**
	 * 获取edittext内容
	 * 
	 * @param editStr
	 * @return
	 */
	public static String getEditText(String editStr) {
		String regex;
		String msg = null;
		// Returns the text attribute of the last edit tag that has one, with the same last-wins
		// and null rules as the src readers.
		regex = "<(edit|EDIT)(.*?)(/>|></edit>|>)";
		Pattern pa = Pattern.compile(regex);
		Matcher ma = pa.matcher(editStr);
		boolean result1 = ma.find();
		if (result1) {
			while (result1) {
				Matcher m2 = Pattern.compile("(text|TEXT)=(\"|')(.*?)(\"|')")
						.matcher(ma.group(2));
				if (m2.find()) {
					msg = m2.group(3);
				}
				result1 = ma.find();
			}
		}
		return msg;
	}

	/**
	 * 获取产品地址
	 * 
	 * @param prdStr
	 * @return
	 */
	public static String getPrdSrc(String prdStr) {
		String regex;
		String src = null;
		regex = "<(prd|Prd)(.*?)(/>|></prd>|>)";
		Pattern pa = Pattern.compile(regex);
		Matcher ma = pa.matcher(prdStr);
		boolean result1 = ma.find();
		if (result1) {
			while (result1) {
				Matcher m2 = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')")
						.matcher(ma.group(2));
				if (m2.find()) {
					src = m2.group(3);
				}
				result1 = ma.find();
			}
		}
		return src;
	}

	/**
	 * 获取产品id
	 * 
	 * @param prdIdStr
	 * @return
	 */
	public static String getPrdId(String prdIdStr) {
		String regex;
		String src = null;
		regex = "<(prd|Prd)(.*?)(/>|></prd>|>)";
		Pattern pa = Pattern.compile(regex);
		Matcher ma = pa.matcher(prdIdStr);
		boolean result1 = ma.find();
		if (result1) {
			while (result1) {
				// Only the attribute names prdid and prdId match. Any other casing leaves the
				// result null.
				Matcher m2 = Pattern.compile("(prdid|prdId)=(\"|')(.*?)(\"|')")
						.matcher(ma.group(2));
				if (m2.find()) {
					src = m2.group(3);
				}
				result1 = ma.find();
			}
		}
		return src;
	}

	/**
	 * 获取产品名称
	 * 
	 * @param prdNameStr
	 * @return
	 */
	public static String getPrdName(String prdNameStr) {
		String regex;
		String src = null;
		regex = "<(prd|Prd)(.*?)(/>|></prd>|>)";
		Pattern pa = Pattern.compile(regex);
		Matcher ma = pa.matcher(prdNameStr);
		boolean result1 = ma.find();
		if (result1) {
			while (result1) {
				Matcher m2 = Pattern
						.compile("(prdname|prdName)=(\"|')(.*?)(\"|')")
						.matcher(ma.group(2));
				if (m2.find()) {
					src = m2.group(3);
				}
				result1 = ma.find();
			}
		}
		return src;
	}

	/**
	 * 获取产品价格
	 * 
	 * @param prdPriceStr
	 * @return
	 */
	public static String getPrdPrice(String prdPriceStr) {
		String regex;
		String src = null;
		regex = "<(prd|Prd)(.*?)(/>|></prd>|>)";
		Pattern pa = Pattern.compile(regex);
		Matcher ma = pa.matcher(prdPriceStr);
		boolean result1 = ma.find();
		if (result1) {
			while (result1) {
				Matcher m2 = Pattern
						.compile("(prdprice|prdPrice)=(\"|')(.*?)(\"|')")
						.matcher(ma.group(2));
				if (m2.find()) {
					src = m2.group(3);
				}
				result1 = ma.find();
			}
		}
		return src;
	}

	/**
	 * 对ＴｅｘｔｖＩｅｗ　中搜索的关键字设置高亮
	 * 
	 * @param text
	 * @param low
	 * @return
	 */
	public static SpannableStringBuilder highlight(String text, String low) {
		SpannableStringBuilder span = new SpannableStringBuilder(text);
		// 关键字按普通文本匹配
		Pattern p = Pattern.compile(Pattern.quote(low));
		Matcher m = p.matcher(text);
		// Each occurrence gets its own colour span, and matches never overlap because find resumes
		// after the previous one. For example, text abcab with keyword ab colours ranges 0–2 and
		// 3–5.
		while (m.find()) {
			span.setSpan(new ForegroundColorSpan(Color.parseColor("#EE5C42")),
					m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return span;
	}

}
