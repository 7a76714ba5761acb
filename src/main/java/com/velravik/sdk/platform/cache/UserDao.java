/*
 * Provides database access for User rows through DbService's getDb(), with one shared instance
 * built from the Velravik builder's context. saveOrUpdateUser first marks every stored user
 * offline when the incoming user is logged in, then looks the user up by account name to choose
 * between save and update. Only findAllUser, save and updateAllUserOffline touch the database; the
 * lookup methods return null.
 */
package com.velravik.sdk.platform.cache;

import android.content.Context;

import com.velravik.sdk.Velravik;
import com.velravik.sdk.database.DbService;
import com.velravik.sdk.database.xutils.exception.DbException;

import java.util.List;

public class UserDao extends DbService {

    private static volatile UserDao mInstance;

    private UserDao(Context context) {
        super(context);
    }

    public static UserDao getInstance() {
        if (mInstance == null) {
            synchronized (UserDao.class) {
                if (mInstance == null) {
                    mInstance = new UserDao(Velravik.get().getBuilder().getContext());
                }
            }
        }
        return mInstance;
    }

    private void save(User user) {
        try{
            getDb().save(user);
        }catch (DbException e){
            e.printStackTrace();
        }
    }

    private void update(User user) {
    }

    public User findLastestLoginUser(){
        return null;
    }

    public User findUserByAccountName(String accountName){
        return null;
    }
    /**
     * Returns null when the query throws.
     */
    public List<User> findAllUser(){
        List<User> users = null;
        try{
            users = getDb().findAll(User.class);
        }catch (DbException e){
            e.printStackTrace();
        }
        return users;
    }

    public void deleteUser(String accountName){
    }

    public void saveOrUpdateUser(User user){
        if (user == null) {
            return;
        }
        // The offline pass runs before the save, so the incoming user's own isLogin value of true
        // is written after every stored row has been set to false.
        if (user.isLogin()){
            updateAllUserOffline();
        }
        User tempUser = null;
        // findUserByAccountName returns null, so each call goes on to save.
        tempUser = findUserByAccountName(user.getUserAccountName());
        if (tempUser == null){
            save(user);
        }else {
            update(user);
        }
    }

    /**
     * Flags are cleared on the loaded objects and each one is written back to the database.
     */
    public void updateAllUserOffline(){
        // When findAllUser returns null, nothing is changed. A failed update of one row is
        // printed, and the loop carries on with the rest.
        List<User> users = findAllUser();
        if (users != null){
            for (User user : users){
                user.setLogin(false);
                try{
                    getDb().update(user);
                }catch (DbException e){
                    e.printStackTrace();
                }
            }
        }
    }
}
