/*
 * Loads bundled JSON assets into the local database. Each save method reads one asset, parses it
 * with Gson and passes the result to the matching DAO. exam.json goes to ExamDao one record at a
 * time; TitleInfo.json, Explain.json and Answer.json go in as whole lists; Text.json is streamed
 * object by object in batches. The title, explain and answer parsers register
 * GsonTypeAdapterFactory, which turns a value that fails to parse into null after skipping it with
 * consumeAll, instead of aborting the whole list. An IOException while reading an asset is
 * rethrown as an unchecked RuntimeException.
 */
package com.garderel.jplistensimple.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.garderel.jplistensimple.db.Exam;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.ExamDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NDataSaveUtil {

    public void savePackInfoData(Context context){
        AssetManager assetManager=context.getAssets();
        InputStream inputStream=null;
        BufferedReader bufferedReader=null;
        StringBuilder response=new StringBuilder();
        try{
            inputStream=assetManager.open("exam.json");
            bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
            // Reads in 1024-char chunks and appends only the characters actually read, so the last
            // partial chunk adds no padding.
            char[] inChar=new char[1024];
            int read;
            while((read=bufferedReader.read(inChar))>0){
                response.append(inChar,0,read);
            }
            bufferedReader.close();
            inputStream.close();
        }catch(IOException e ){
            throw new RuntimeException(e);
        }
        Gson gson=new Gson();
        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build Exam objects rather than generic maps.
        Type type=new TypeToken<List<Exam>>(){}.getType();
        List<Exam> exams = gson.fromJson(response.toString(), type);
        ExamDao dao = new ExamDao();
        for (Exam exam : exams) {
            dao.insert(exam);
        }
    }

    public void saveTitleInfo(Context context){
        AssetManager assetManager=context.getAssets();
        InputStream inputStream=null;
        BufferedReader bufferedReader=null;
        StringBuilder response=new StringBuilder();
        try{
            inputStream=assetManager.open("TitleInfo.json");
            bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
            char[] inChar=new char[1024];
            int read;
            while((read=bufferedReader.read(inChar))!=-1){
                response.append(inChar,0,read);
            }
            bufferedReader.close();
            inputStream.close();
        }catch(IOException e ){
            throw new RuntimeException(e);
        }

        // With the factory registered, every type Gson reads, nested fields included, goes through
        // the catching adapter, so a malformed value becomes null instead of failing the whole
        // parse.
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
        Type type=new TypeToken<List<DetailInfoBean.ItemListBean.TitleInfoBean>>(){}.getType();
        List<DetailInfoBean.ItemListBean.TitleInfoBean> exams= gson.fromJson(response.toString(), type);

        // The list handed to the DAO can hold null elements for entries that failed to parse.
        new TitleInfoDao(context).insert(exams);

    }
    public void saveExplain(Context context){
        AssetManager assetManager=context.getAssets();
        InputStream inputStream=null;
        BufferedReader bufferedReader=null;
        StringBuilder response=new StringBuilder();
        try{
            inputStream=assetManager.open("Explain.json");
            bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
            char[] inChar=new char[1024];
            int read;
            while((read=bufferedReader.read(inChar))!=-1){
                response.append(inChar,0,read);
            }
            bufferedReader.close();
            inputStream.close();
        }catch(IOException e ){
            throw new RuntimeException(e);
        }
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
        Type type=new TypeToken<List<DetailInfoBean.ItemListBean.ExplainBean>>(){}.getType();
        List<DetailInfoBean.ItemListBean.ExplainBean> explains = gson.fromJson(response.toString(), type);
        new ExplainDao(context).insert(explains);
    }
    public void saveAnswer(Context context){
        AssetManager assetManager=context.getAssets();
        InputStream inputStream=null;
        BufferedReader bufferedReader=null;
        StringBuilder response=new StringBuilder();
        try{
            inputStream=assetManager.open("Answer.json");
            bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
            char[] inChar=new char[1024];
            int read;
            while((read=bufferedReader.read(inChar))!=-1){
                response.append(inChar,0,read);
            }
            bufferedReader.close();
            inputStream.close();
        }catch(IOException e ){
            throw new RuntimeException(e);
        }
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new GsonTypeAdapterFactory()).create();
        Type type=new TypeToken<List<DetailInfoBean.ItemListBean.AnswerBean>>(){}.getType();
        List<DetailInfoBean.ItemListBean.AnswerBean> answers = gson.fromJson(response.toString(), type);

        new AnswerDao(context).insert(answers);
    }
    /**
     * Builds the text of one object at a time instead of the whole file, and inserts every 200
     * parsed objects, so memory grows with the batch size rather than the file size.
     */
    public void saveText(Context context){
        AssetManager assetManager=context.getAssets();
        TextDao textDao=new TextDao(context);
        InputStream inputStream;
        BufferedReader bufferedReader;
        Gson gson=new Gson();
        StringBuilder response;
        List<DetailInfoBean.ItemListBean.TextListBean> texts=new ArrayList<>();
        Type type=new TypeToken<DetailInfoBean.ItemListBean.TextListBean>(){}.getType();
        try{
            inputStream=assetManager.open("Text.json");
            bufferedReader=new BufferedReader(new InputStreamReader(inputStream));
            int read;
            response=null;
            // read() returns -1 at end of stream, which ends the loop.
            while((read=bufferedReader.read())>0){
                char aChar = (char) read;
                // A '{' starts a fresh buffer and a '}' closes it, so each object must be flat: a
                // nested brace would discard the outer object's text gathered so far.
                if(aChar=='{'){
                    response=new StringBuilder();
                    response.append(aChar);
                }else if(aChar=='}'){
                    response.append(aChar);
                    texts.add(gson.fromJson(response.toString(),type));
                    // Characters between objects, such as the separating commas, land in this
                    // emptied buffer and are dropped when the next '{' replaces it.
                    response.delete(0,response.length());

                    // Example: 450 objects are inserted as 200 and 200 here, then the final 50
                    // after the loop.
                    if(texts.size()>=200){
                        textDao.insert(texts);
                        texts.clear();
                    }

                }else if (aChar!='['&&aChar!=']'&&aChar!='\r'&&aChar!='\n'&&aChar!=' '){
                    response.append(aChar);
                }

            }
            textDao.insert(texts);
            texts.clear();
            bufferedReader.close();
            inputStream.close();
        }catch(IOException e ){
            throw new RuntimeException(e);
        }
    }
    /**
     * Skips exactly one JSON value at the reader's position, recursing through arrays and objects,
     * so parsing can resume after a value that failed. Does nothing when the current array or
     * object has no further elements.
     */
    private void consumeAll(JsonReader reader) throws IOException {
        if(reader.hasNext()) {
            JsonToken peek = reader.peek();
            if(peek==JsonToken.STRING){
                reader.nextString();
            }else if(peek==JsonToken.BEGIN_ARRAY){
                reader.beginArray();
                while(reader.hasNext()) {
                    consumeAll(reader);
                }
                reader.endArray();
            }else if(peek==JsonToken.BEGIN_OBJECT) {
                reader.beginObject();
                while(reader.hasNext()) {
                    consumeAll(reader);
                }
                reader.endObject();
            }else if(peek ==JsonToken.END_ARRAY) {
                reader.endArray();
            }else if(peek ==JsonToken.END_OBJECT){
                reader.endObject();
            }else if(peek ==JsonToken.NUMBER){
                // Numbers are read as strings, so numeric text of any size is consumed without
                // range limits.
                reader.nextString();
            }else if(peek ==JsonToken.BOOLEAN){
                reader.nextBoolean();
            }else if(peek ==JsonToken.NAME) {
                // A property name is consumed together with its value by the recursive call.
                reader.nextName();
                consumeAll(reader);
            }
            else if(peek ==JsonToken.NULL){
                reader.nextNull();
            }
        }
    }
    /**
     * Wraps Gson's normal adapter for every type. Writing passes through unchanged; reading
     * catches any Throwable, runs consumeAll from the reader's current position and returns null.
     */
    class GsonTypeAdapterFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
            // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
            // otherwise use and the wrapper never wraps itself.
            final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }
                @Override
                public T read(JsonReader in) throws IOException {
                    try {
                        return delegate.read(in);
                    } catch (Throwable throwable) {
                        consumeAll(in);
                    }
                    return null;
                }
            };

        }
    }
}
