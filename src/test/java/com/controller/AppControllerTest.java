/*
 * Exercises the /mainapp endpoints through MockMvc against a full application context. Users are
 * seeded either through the register endpoint or directly through the DAO. The context is rebuilt
 * after every test method, and the assertions on id 1 and on list sizes assume that no rows carry
 * over between tests.
 */
package com.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.dao.AppDao;
import com.model.User;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
@DirtiesContext(classMode = DirtiesContext.ClassMode.AFTER_EACH_TEST_METHOD)
class AppControllerTest {

	@Autowired
	private MockMvc mvc;
	@Autowired
	private AppDao appDao;

	/**
	 * Arguments are inserted into the JSON text unescaped, so they must not contain quote or
	 * backslash characters.
	 */
	private String user(String username, String password) {
		return "{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}";
	}

	/**
	 * Goes through the HTTP endpoint and fails the test unless the response status is 200.
	 */
	private void register(String username, String password) throws Exception {
		mvc.perform(post("/mainapp/register").contentType(MediaType.APPLICATION_JSON).content(user(username, password)))
				.andExpect(status().isOk());
	}

	/**
	 * Saves through the DAO and skips the controller, so the login, update and delete tests depend
	 * only on the endpoint they check.
	 */
	private void store(String username, String password) {
		User u = new User();
		u.setUsername(username);
		u.setPassword(password);
		appDao.save(u);
	}

	@Test
	void registeredUsersAreListedAndFound() throws Exception {
		register("ann", "pw1");
		register("bob", "pw2");
		// contains also checks order, so ann must come before bob.
		mvc.perform(get("/mainapp/load-all")).andExpect(jsonPath("$[*].username", contains("ann", "bob")));
		// In a fresh context the first registered user gets id 1, and id 99 matches no row.
		mvc.perform(get("/mainapp/find-user/1")).andExpect(content().string("User Exists"));
		mvc.perform(get("/mainapp/find-user/99")).andExpect(content().string("User Doesnot exists"));
	}

	@Test
	void loginChecksThePassword() throws Exception {
		store("ann", "pw1");
		mvc.perform(post("/mainapp/login").contentType(MediaType.APPLICATION_JSON).content(user("ann", "pw1")))
				.andExpect(content().string("Login Success"));
		mvc.perform(post("/mainapp/login").contentType(MediaType.APPLICATION_JSON).content(user("ann", "bad")))
				.andExpect(content().string("Login Failure....!"));
	}

	@Test
	void updateUserSavesTheSameRow() throws Exception {
		store("ann", "pw1");
		mvc.perform(put("/mainapp/update-user/ann").contentType(MediaType.APPLICATION_JSON).content(user("ann", "pw2")))
				.andExpect(content().string("User Updated"));
		// Exactly one row, still with uid 1 and now holding pw2, shows the existing row changed
		// and no second row was inserted.
		mvc.perform(get("/mainapp/load-all")).andExpect(jsonPath("$", hasSize(1)))
				.andExpect(jsonPath("$[0].uid").value(1)).andExpect(jsonPath("$[0].password").value("pw2"));
		// A username with no stored row gives the not-updated message.
		mvc.perform(put("/mainapp/update-user/zed").contentType(MediaType.APPLICATION_JSON).content(user("zed", "pw")))
				.andExpect(content().string("User not updated"));
	}

	@Test
	void deleteUserRemovesItOnce() throws Exception {
		store("ann", "pw1");
		mvc.perform(delete("/mainapp/delete-user/ann")).andExpect(content().string("User Deleted"));
		// Deleting the same name a second time reports that it is absent, and the list afterward
		// is empty.
		mvc.perform(delete("/mainapp/delete-user/ann")).andExpect(content().string("User Doesnot exists"));
		mvc.perform(get("/mainapp/load-all")).andExpect(jsonPath("$", hasSize(0)));
	}

}
