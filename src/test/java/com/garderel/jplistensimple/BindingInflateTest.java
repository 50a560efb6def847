package com.garderel.jplistensimple;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import com.garderel.jplistensimple.databinding.ItemAnswerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void bindingInflatesItsLayoutUnderTheAppTheme() {
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ItemAnswerBinding binding = ItemAnswerBinding.inflate(LayoutInflater.from(themed));
        binding.answerTvContent.setText("A");
        assertEquals(R.id.answer_tv_content, binding.answerTvContent.getId());
        assertEquals("A", binding.answerTvContent.getText().toString());
    }
}
