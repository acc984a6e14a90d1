/*
 * Validates and stores modules that belong to an application, and lists them for one or several
 * applications. saveOrUpdate checks the required fields, the module type and the owning
 * application, and keeps code and name unique per application. For an APP-type module it copies
 * the linked application's code, then makes that application a child of the module's application
 * by setting its pid. A module cannot be removed while other modules have it as their pid. Status
 * changes go through DataStatus, and getNewsFrom compares the modules of two organisation accounts
 * through InitDataService.
 */
package com.jalvivik.amc.biz.service.impl;

import com.jalvivik.amc.biz.mapper.ModuleMapper;
import com.jalvivik.amc.biz.service.ApplicationService;
import com.jalvivik.amc.biz.service.ModuleService;
import com.jalvivik.amc.dto.StatusUpdateDTO;
import com.jalvivik.amc.entity.Application;
import com.jalvivik.amc.entity.Module;
import com.jalvivik.amc.enums.DataStatus;
import com.jalvivik.amc.enums.ModuleBizType;
import com.jalvivik.mscore.base.service.impl.JalvivikBaseServiceImpl;
import com.jalvivik.mscore.base.service.impl.InitDataService;
import com.jalvivik.mscore.exception.BizException;
import com.jalvivik.mscore.tx.Tx;
import com.jalvivik.mscore.util.AssertUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ModuleServiceImpl extends JalvivikBaseServiceImpl<ModuleMapper, Module> implements ModuleService {

    /**
     * Used only to log the new parent link made in createApplicationRelation.
     */
    private static final Logger log = LoggerFactory.getLogger(ModuleServiceImpl.class);

    /**
     * Used to load linked and owning applications, and to write the child application's new pid.
     */
    @Autowired
    private ApplicationService applicationService;

    @Override
    public List<Module> getByApplication(Long applicationId, Integer status) {
        // Wraps the single id in a one-element list so that both lookups share one query.
        return this.getByApplications(Collections.singletonList(applicationId), status);
    }

    @Override
    public List<Module> getByApplications(List<Long> applicationIds, Integer status) {
        // A null or empty id list returns an empty mutable list without querying, since an IN
        // clause needs at least one value.
        if(CollectionUtils.isEmpty(applicationIds)) {
            return new ArrayList<>(0);
        }
        QueryWrapper<Module> wrapper = new QueryWrapper<>();
        wrapper.in("application_id", applicationIds);
        // A null status returns modules of every status; unlike the permission query, a status of
        // 0 is still applied as a filter.
        if(status != null) {
            wrapper.eq("status", status);
        }
        // Results come back in ascending order of the sort column.
        wrapper.orderByAsc("sort");
        return this.baseMapper.selectList(wrapper);
    }

    @Override
    @Tx
    public boolean saveOrUpdate(Module entity) {
        AssertUtil.notNull(entity.getApplicationId(), "\u5e94\u7528ID\u4e0d\u80fd\u4e3a\u7a7a");
        AssertUtil.notNull(entity.getCode(), "\u4ee3\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        AssertUtil.notNull(entity.getName(), "\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a");
        Integer bizType = entity.getBizType();
        AssertUtil.notNull(bizType, "\u7c7b\u578b\u4e0d\u80fd\u4e3a\u7a7a");
        // For an APP module the code sent in the request is replaced before validation, so the
        // uniqueness check below sees the linked application's code; a missing linked application
        // stops the save.
        if(Objects.equals(ModuleBizType.APP.getCode(), bizType)) {
            // An application module takes the code of the linked application
            Long bizId = entity.getBizId();
            Application childApplication = getApplication(bizId, "\u5173\u8054\u5e94\u7528\u6570\u636e\u4e0d\u5b58\u5728\u6216\u8005\u5df2\u7ecf\u5220\u9664");

            entity.setCode(childApplication.getBizCode());
        }

        // Rejects unknown type codes
        ModuleBizType.valueOfCode(bizType);

        // Confirms that the owning application id is positive and stored; the returned application
        // is not used here.
        this.checkApplication(entity);

        this.checkCode(entity);

        this.checkName(entity);

        // On update the stored initId is kept and status is left as sent; on insert, status starts
        // as ENABLE and initId as 0.
        Long id = entity.getId();
        if(id != null && id > 0L) {
            Module old = this.getById(id);
            AssertUtil.notNull(old, "菜单不存在或者已经删除");
            entity.setInitId(old.getInitId());
        } else {
            entity.setStatus(DataStatus.ENABLE.getCode());
            entity.setInitId(0L);
        }

        // The child application's pid is written before the module row itself is saved.
        createApplicationRelation(bizType, entity);

        return super.saveOrUpdate(entity);
    }

    /**
     * Makes the linked application a child of the module's application.
     * @param bizType module type
     * @param entity module
     */
    private void createApplicationRelation(Integer bizType, Module entity) {
        // Modules that are not APP type have no linked application, so nothing changes for them.
        if(!Objects.equals(ModuleBizType.APP.getCode(), bizType)) {
            return;
        }
        Long childApplicationId = entity.getBizId();
        // The linked application is loaded again here; unlike saveAllUnRelatedBySystem in the
        // application service, no type, system or current-pid check is made before its pid is
        // overwritten.
        Application childApplication = this.getApplication(childApplicationId, "\u5173\u8054\u5e94\u7528\u6570\u636e\u4e0d\u5b58\u5728\u6216\u8005\u5df2\u7ecf\u5220\u9664");
        Long parentApplicationId = entity.getApplicationId();
        childApplication.setPid(parentApplicationId);
        applicationService.updateById(childApplication);
        log.info("\u5e94\u7528\uff1a{}\uff0c\u6210\u4e3a\u4e86\u5e94\u7528\uff1a{} \u7684\u4e0b\u7ea7\u5e94\u7528", childApplicationId, parentApplicationId);
    }

    private Application checkApplication(Module entity) {
        Long applicationId = entity.getApplicationId();
        AssertUtil.gtZero(applicationId, "\u5e94\u7528ID\u53c2\u6570\u9519\u8bef");
        return getApplication(applicationId, "\u5e94\u7528ID\u53c2\u6570\u65e0\u6cd5\u6838\u5bf9");
    }

    /**
     * Shared lookup that rejects a missing application with the message supplied by the caller.
     */
    private Application getApplication(Long applicationId, String msg) {
        Application application = applicationService.getById(applicationId);
        AssertUtil.notNull(application, msg);
        return application;
    }

    /**
     * Code must be unique within the application.
     *
     * @param entity module
     */
    private void checkCode(Module entity) {
        // Parallel lists pairing code with application_id, so the same code may appear in
        // different applications.
        List<String> fields = new ArrayList<>(2);
        List<Object> values = new ArrayList<>(2);
        fields.add("code");
        values.add(entity.getCode());
        fields.add("application_id");
        values.add(entity.getApplicationId());
        this.validateExists(entity.getId(), fields, values, "\u4ee3\u7801\u91cd\u590d");
    }

    /**
     * Name must be unique within the application.
     *
     * @param entity module
     */
    private void checkName(Module entity) {
        // Same scoping as checkCode: the name must be unique only within the owning application.
        List<String> fields = new ArrayList<>(2);
        List<Object> values = new ArrayList<>(2);
        fields.add("name");
        values.add(entity.getName());
        fields.add("application_id");
        values.add(entity.getApplicationId());
        this.validateExists(entity.getId(), fields, values, "\u540d\u79f0\u91cd\u590d");
    }

    @Override
    public Boolean removeSystemModule(Long id) {
        // Goes through the overridden removeById below, so the child-module check applies.
        return this.removeById(id);
    }

    @Override
    public boolean removeById(Serializable id) {
        // Counts the modules whose pid is this id; any child blocks the delete with a
        // BizException, e.g. a module with two children can be removed only after both are gone.
        QueryWrapper<Module> wrapper = new QueryWrapper<>();
        wrapper.eq("pid", id);
        Integer count = this.baseMapper.selectCount(wrapper);
        if(null != count && count > 0) {
            throw new BizException("\u5f53\u524d\u83dc\u5355\u4e0b\u8fd8\u6709\u5b50\u83dc\u5355\uff0c\u4e0d\u80fd\u5220\u9664");
        }
        return super.removeById(id);
    }

    @Override
    public Module getSystemModule(Long id) {
        return getById(id);
    }

    @Override
    public Boolean updateSystemMenuStatus(StatusUpdateDTO statusUpdate) {
        return updateStatus(statusUpdate);
    }

    @Override
    public Boolean updateStatus(StatusUpdateDTO statusUpdate) {
        Long id = statusUpdate.getId();
        // The status must be positive and a known DataStatus code; the stored row is reloaded, so
        // only its status differs from what is written back.
        int status = statusUpdate.getStatus();
        AssertUtil.notNull(id, "\u83dc\u5355ID\u4e0d\u80fd\u4e3a\u7a7a");
        AssertUtil.gtZero(status, "\u72b6\u6001\u53c2\u6570\u9519\u8bef");

        DataStatus dataStatus = DataStatus.valueOfCode(status);

        Module module = this.getById(id);
        AssertUtil.notNull(module, "菜单不存在或者已经删除");
        module.setStatus(dataStatus.getCode());
        int affects = this.baseMapper.updateById(module);

        // Returns true only if the update touched at least one row.
        return affects > 0;
    }

    @Override
    public List<Module> getAllByOrgAccount(Long orgAccountId) {
        return baseMapper.selectByOrgAccount(orgAccountId);
    }

    @Override
    public List<Module> getNewsFrom(Long fromOrgAccountId, Long toOrgAccountId) {
        // The source account's modules are compared with those the target account already holds;
        // InitDataService decides which ones count as new.
        List<Module> inits = baseMapper.selectByOrgAccount(fromOrgAccountId);
        List<Module> olds = baseMapper.selectByOrgAccount(toOrgAccountId);
        return new InitDataService().compareAndGetNews(inits, olds, toOrgAccountId);
    }
}
